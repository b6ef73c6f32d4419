package org.dalmefen.versionesapp.garretor.CompletedDb;

import androidx.room.e_2;
import androidx.room.i_2;

import j1.f_2;

import completeddao.CompletedDao;
import completeddao.CompletedDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class CompletedDatabase_Impl extends CompletedDatabase {
    private volatile CompletedDao _completedDao;

    @Override
    protected e_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // "completed" is the only table this database tracks. There are no shadow tables or views.
        return new e_2(this, _shadowTablesMap, _viewTables, "completed");
    }

    @Override
    protected l1.c_2 f(androidx.room.a_2 configuration) {
        final i_2 _openCallback = new i_2(configuration, new i_2.a_2(1) {
            @Override
            public void a(l1.b_2 db) {
                db.w("CREATE TABLE IF NOT EXISTS `completed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `abbreviation` TEXT, `bookname` TEXT, `time` TEXT)");
                db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed after the callback below. Change
                // both together whenever the table definition changes.
                db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb4d01e539d6df0ccd67704cbfbc202a')");
            }

            @Override
            public void b(l1.b_2 db) {
                // The table is dropped first, then each callback registered in h is told, in list
                // order. A null h is skipped.
                db.w("DROP TABLE IF EXISTS `completed`");
                if (CompletedDatabase_Impl.this.h != null) {
                    int _size = CompletedDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CompletedDatabase_Impl.this.h.get(_i).b(db);
                    }
                }

            }

            @Override
            protected void c(l1.b_2 db) {
                if (CompletedDatabase_Impl.this.h != null) {
                    int _size = CompletedDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CompletedDatabase_Impl.this.h.get(_i).a(db);
                    }
                }

            }

            @Override
            public void d(l1.b_2 db) {
                // The open database is stored before o(db) and the callbacks run, so they can
                // already use it.
                CompletedDatabase_Impl.this.a = db;
                CompletedDatabase_Impl.this.o(db);
                if (CompletedDatabase_Impl.this.h != null) {
                    int _size = CompletedDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CompletedDatabase_Impl.this.h.get(_i).c(db);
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
                // The capacity of 4 is the column count. Each entry mirrors the CREATE statement.
                // The third argument is true only where the column is NOT NULL, and the fourth is
                // 1 only for the primary key id.
                final HashMap<String, f_2.a_2> _columnsCompleted = new HashMap<String, f_2.a_2>(4);
                _columnsCompleted.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCompleted.put("abbreviation", new f_2.a_2("abbreviation", "TEXT", false, 0, null, 1));
                _columnsCompleted.put("bookname", new f_2.a_2("bookname", "TEXT", false, 0, null, 1));
                _columnsCompleted.put("time", new f_2.a_2("time", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCompleted = new HashSet(0);
                final HashSet _indicesCompleted = new HashSet(0);
                final f_2 _infoCompleted = new f_2("completed", _columnsCompleted, _foreignKeysCompleted, _indicesCompleted);
                final f_2 _existingCompleted = f_2.a(db, "completed");
                // Any difference from the live table, such as an extra, missing or retyped column,
                // gives a failed result. Its message lists both the expected and the found
                // definitions.
                if (!_infoCompleted.equals(_existingCompleted)) {
                    return new i_2.b_2(false, "completed(org.dalmefen.versionesapp.garretor.CompletedDb.CompletedEntities).\n"
                            + " Expected:\n" + _infoCompleted + "\n"
                            + " Found:\n" + _existingCompleted);
                }
                return new i_2.b_2(true, null);
            }
        }, "eb4d01e539d6df0ccd67704cbfbc202a", "400cee2b611707ca8294b9088fc3ca26");
        final l1.c_2.b_2 _sqliteConfig = l1.c_2.b_2.a(configuration.b)
                .c(configuration.c)
                .b(_openCallback)
                .a();
        final l1.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public CompletedDao getCompletedDao() {
        // Created once per database instance. Because the field is volatile, the unlocked read can
        // skip the lock after the first creation.
        if (_completedDao != null) {
            return _completedDao;
        } else {
            synchronized(this) {
                if(_completedDao == null) {
                    _completedDao = new CompletedDao_Impl(this);
                }
                return _completedDao;
            }
        }
    }
}
