package entities;

/** An entry of App's shared selection lists (App.addVerseRef). */
public class VerseRef {
}
