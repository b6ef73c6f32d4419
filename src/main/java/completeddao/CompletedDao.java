/*
 * insert returns the new row's id; countByBook returns how many rows match both values.
 */
package completeddao;

/**
 * The books read to the end (table "completed": abbreviation, bookname, time).
 */
public interface CompletedDao {

    long insert(String abbreviation, String bookname, String time);

    int countByBook(String abbreviation, String bookname);
}
