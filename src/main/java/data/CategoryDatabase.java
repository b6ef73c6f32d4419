/*
 * Keeps gallery categories in a one-table SQLite database at version 1. addCategory writes by
 * name, and getCategories reads all rows back in id order.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import models.Category;

/** The gallery's categories kept on the device, so the gallery can show them offline. */
public class CategoryDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "categories";

    public CategoryDatabase(Context context) {
        super(context, "categories.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, which records the storing order; UNIQUE on category_name
        // allows at most one row per name.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, category_name TEXT UNIQUE, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a category; one already stored under the same name gets the new image. */
    public void addCategory(Category category) {
        ContentValues values = new ContentValues();
        values.put("category_name", category.getCategoryName());
        values.put("image", category.getImage());
        SQLiteDatabase db = getWritableDatabase();
        // Updates first: when no row has this name, update returns 0 and the insert adds one.
        // Storing A with x and then A with y leaves one row A with y, keeping its original id.
        if (db.update(TABLE, values, "category_name = ?", new String[] { category.getCategoryName() }) == 0) {
            db.insert(TABLE, null, values);
        }
    }

    /** The stored categories, in the order they were first stored. */
    public List<Category> getCategories() {
        List<Category> categories = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "category_name", "image" },
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                categories.add(new Category(cursor.getString(0), cursor.getString(1)));
            }
        }
        return categories;
    }
}
