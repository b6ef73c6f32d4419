package app.sequences;

/** Base of SequenceFactory; the sequence functions are static, so it holds nothing. */
abstract class SequencesBase {
}
