package org.dalmefen.versionesapp.garretor.HightlightDb;

import androidx.room.e_2;
import androidx.room.i_2;

import j1.f_2;

import highlightdao.HighlightDao;
import highlightdao.HighlightDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HighlightDatabase_Impl extends HighlightDatabase {
    private volatile HighlightDao _highlightDao;

    @Override
    protected e_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // "highlights" is the only table this database tracks. There are no shadow tables or
        // views.
        return new e_2(this, _shadowTablesMap, _viewTables, "highlights");
    }

    @Override
    protected l1.c_2 f(androidx.room.a_2 configuration) {
        final i_2 _openCallback = new i_2(configuration, new i_2.a_2(1) {
            @Override
            public void a(l1.b_2 db) {
                db.w("CREATE TABLE IF NOT EXISTS `highlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `bookname` TEXT, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `color` INTEGER NOT NULL)");
                db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed after the callback below. Change
                // both together whenever the table definition changes.
                db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ecce1c6f0e13d94296abbce3b8d6f332')");
            }

            @Override
            public void b(l1.b_2 db) {
                // The table is dropped first, then each callback registered in h is told, in list
                // order. A null h is skipped.
                db.w("DROP TABLE IF EXISTS `highlights`");
                if (HighlightDatabase_Impl.this.h != null) {
                    int _size = HighlightDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HighlightDatabase_Impl.this.h.get(_i).b(db);
                    }
                }

            }

            @Override
            protected void c(l1.b_2 db) {
                if (HighlightDatabase_Impl.this.h != null) {
                    int _size = HighlightDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HighlightDatabase_Impl.this.h.get(_i).a(db);
                    }
                }

            }

            @Override
            public void d(l1.b_2 db) {
                // The open database is stored before o(db) and the callbacks run, so they can
                // already use it.
                HighlightDatabase_Impl.this.a = db;
                HighlightDatabase_Impl.this.o(db);
                if (HighlightDatabase_Impl.this.h != null) {
                    int _size = HighlightDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        HighlightDatabase_Impl.this.h.get(_i).c(db);
                    }
                }

            }

            @Override
            public void e(l1.b_2 db) {
            }

            @Override
            public void f(l1.b_2 db) {
                j1.c_2.a(db);
            }

            @Override
            protected i_2.b_2 g(l1.b_2 db) {
                // The capacity of 10 is the column count. Each entry mirrors the CREATE statement.
                // The third argument is true exactly for id, version, book, chapter, verse and
                // color, the NOT NULL columns. The fourth argument is 1 only for the primary key
                // id.
                final HashMap<String, f_2.a_2> _columnsHighlights = new HashMap<String, f_2.a_2>(10);
                _columnsHighlights.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsHighlights.put("language", new f_2.a_2("language", "TEXT", false, 0, null, 1));
                _columnsHighlights.put("abbreviation", new f_2.a_2("abbreviation", "TEXT", false, 0, null, 1));
                _columnsHighlights.put("version", new f_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsHighlights.put("bookname", new f_2.a_2("bookname", "TEXT", false, 0, null, 1));
                _columnsHighlights.put("book", new f_2.a_2("book", "INTEGER", true, 0, null, 1));
                _columnsHighlights.put("chapter", new f_2.a_2("chapter", "INTEGER", true, 0, null, 1));
                _columnsHighlights.put("verse", new f_2.a_2("verse", "INTEGER", true, 0, null, 1));
                _columnsHighlights.put("text", new f_2.a_2("text", "TEXT", false, 0, null, 1));
                _columnsHighlights.put("color", new f_2.a_2("color", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysHighlights = new HashSet(0);
                final HashSet _indicesHighlights = new HashSet(0);
                final f_2 _infoHighlights = new f_2("highlights", _columnsHighlights, _foreignKeysHighlights, _indicesHighlights);
                final f_2 _existingHighlights = f_2.a(db, "highlights");
                // Any difference from the live table, such as an extra, missing or retyped column,
                // gives a failed result. Its message lists both the expected and the found
                // definitions.
                if (!_infoHighlights.equals(_existingHighlights)) {
                    return new i_2.b_2(false, "highlights(org.dalmefen.versionesapp.garretor.HightlightDb.HighlightEntities).\n"
                            + " Expected:\n" + _infoHighlights + "\n"
                            + " Found:\n" + _existingHighlights);
                }
                return new i_2.b_2(true, null);
            }
        }, "ecce1c6f0e13d94296abbce3b8d6f332", "2742d170d27dbf0824a52389ebc12df7");
        final l1.c_2.b_2 _sqliteConfig = l1.c_2.b_2.a(configuration.b)
                .c(configuration.c)
                .b(_openCallback)
                .a();
        final l1.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public HighlightDao getHighlightDao() {
        // Created once per database instance. Because the field is volatile, the unlocked read can
        // skip the lock after the first creation.
        if (_highlightDao != null) {
            return _highlightDao;
        } else {
            synchronized(this) {
                if(_highlightDao == null) {
                    _highlightDao = new HighlightDao_Impl(this);
                }
                return _highlightDao;
            }
        }
    }
}
