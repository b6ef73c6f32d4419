/*
 * Immutable pair of id and name; both fields are final and set only by the constructor.
 */
package app.models;

/** A book of the audio Bible (a row of the books table). */
public class Book {

    private final int id;
    private final String name;

    public Book(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
