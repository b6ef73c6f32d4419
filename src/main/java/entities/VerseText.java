package entities;

/** An entry of App's shared selection lists (App.addVerseText). */
public class VerseText {
}
