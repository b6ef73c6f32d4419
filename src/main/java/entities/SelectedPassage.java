package entities;

/** An entry of App's shared selection lists (App.addSelectedPassage). */
public class SelectedPassage {
}
