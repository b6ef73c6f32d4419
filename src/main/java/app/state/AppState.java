/*
 * One static instance; bookName stays empty until code overwrites it.
 */
package app.state;

/** The audio Bible's shared state: the book whose chapters are shown (utils.CurrentBook writes it). */
public final class AppState {

    public static final AppState current = new AppState();

    public String bookName = "";
}
