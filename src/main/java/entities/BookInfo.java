package entities;

/** An entry of App's shared selection lists (App.addBookInfo). */
public class BookInfo {
}
