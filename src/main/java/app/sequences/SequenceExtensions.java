package app.sequences;

/** Base of SequenceOperations; the sequence functions are static, so it holds nothing. */
abstract class SequenceExtensions {
}
