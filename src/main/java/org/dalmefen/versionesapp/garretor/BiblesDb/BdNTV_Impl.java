package org.dalmefen.versionesapp.garretor.BiblesDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import j1.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.bible.BibleDao;
import app.bible.VerseDaoImpl2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BdNTV_Impl extends BdNTV {
  private volatile BibleDao _bibleDao;

  // Change tracking covers only t_bible. With no views or shadow tables, no other names are
  // tracked.
  @Override
  protected InvalidationTracker e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_bible");
  }

  @Override
  protected l1.c_2 f(DatabaseConfiguration config) {
    // Schema version 1. The first hash passed after this delegate must equal the one the create
    // step stores in room_master_table, or Room rejects the opened file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(l1.b_2 db) {
        db.w("CREATE TABLE IF NOT EXISTS `t_bible` (`id` INTEGER NOT NULL, `b` INTEGER NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT, PRIMARY KEY(`id`))");
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0cfc5e72852da512824e7361a655f91')");
      }

      @Override
      public void b(l1.b_2 db) {
        db.w("DROP TABLE IF EXISTS `t_bible`");
        if (BdNTV_Impl.this.h != null) {
          int _size = BdNTV_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            BdNTV_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(l1.b_2 db) {
        if (BdNTV_Impl.this.h != null) {
          int _size = BdNTV_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            BdNTV_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(l1.b_2 db) {
        BdNTV_Impl.this.a = db;
        BdNTV_Impl.this.o(db);
        if (BdNTV_Impl.this.h != null) {
          int _size = BdNTV_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            BdNTV_Impl.this.h.get(_i).c(db);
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

      // Runs against the opened file, including a copied asset. Its t_bible must match these five
      // columns exactly and have no indices or foreign keys, or opening fails with the expected
      // and found text.
      @Override
      protected RoomOpenHelper.ValidationResult g(l1.b_2 db) {
        final HashMap<String, f_2.a_2> _columnsTbible = new HashMap<String, f_2.a_2>(5);
        // These entries mirror the CREATE TABLE above: id is the sole primary key, b, c and v are
        // NOT NULL, and t may be null.
        _columnsTbible.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTbible.put("b", new f_2.a_2("b", "INTEGER", true, 0, null, 1));
        _columnsTbible.put("c", new f_2.a_2("c", "INTEGER", true, 0, null, 1));
        _columnsTbible.put("v", new f_2.a_2("v", "INTEGER", true, 0, null, 1));
        _columnsTbible.put("t", new f_2.a_2("t", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTbible = new HashSet(0);
        final HashSet _indicesTbible = new HashSet(0);
        final f_2 _infoTbible = new f_2("t_bible", _columnsTbible, _foreignKeysTbible, _indicesTbible);
        final f_2 _existingTbible = f_2.a(db, "t_bible");
        if (! _infoTbible.equals(_existingTbible)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bible(org.dalmefen.versionesapp.garretor.BiblesDb.BiblesEntities).\n"
                  + " Expected:\n" + _infoTbible + "\n"
                  + " Found:\n" + _existingTbible);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b0cfc5e72852da512824e7361a655f91", "762a799aa199160c3d74bb761f6db2dd");
    final l1.c_2.b_2 _sqliteConfig = l1.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final l1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  // Lazy creation with a double check. The volatile field lets the unlocked read see a fully built
  // DAO, and the lock keeps it to one VerseDaoImpl2 per database.
  @Override
  public BibleDao getBibleDao() {
    if (_bibleDao != null) {
      return _bibleDao;
    } else {
      synchronized(this) {
        if(_bibleDao == null) {
          _bibleDao = new VerseDaoImpl2(this);
        }
        return _bibleDao;
      }
    }
  }
}
