package com.lanmedex.android.Modules.Database;

import android.content.Context;
import android.database.Cursor;

import app.offline.OfflineDaoImpl;
import app.offline.OfflineStore;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that a reader outside the lock in offlineStore() sees a fully constructed instance
   * once the field is non-null.
   */
  public volatile OfflineStore offlineDao;

  /**
   * Only the `offline` table is registered with the tracker; the empty maps mean there are no
   * shadow tables or views whose changes would also need reporting.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The two hash strings after the delegate are the identity
    // hash, matching the one createAllTables writes, and a legacy hash that RoomOpenHelper also
    // accepts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // An INTEGER PRIMARY KEY without NOT NULL reports notnull 0, which is why onValidateSchema
        // expects id to be nullable at primary key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `response` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at a fixed id, so recreating the tables replaces
        // the stored hash instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f0cfb829214318a6deded671ef3cc51')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays, and createAllTables
        // overwrites its row whenever it runs.
        _db.execSQL("DROP TABLE IF EXISTS `offline`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Starts change tracking on this connection, so the tracker from createInvalidationTracker
        // can observe writes to `offline`.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: id is the only primary key column and may be null, while type and
        // response are NOT NULL with no default. No foreign keys or indexes are expected, so any
        // that exist make validation fail.
        final HashMap<String, TableInfo.Column> _columnsOffline = new HashMap<String, TableInfo.Column>(3);
        _columnsOffline.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsOffline.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsOffline.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffline = new TableInfo("offline", _columnsOffline, _foreignKeysOffline, _indicesOffline);

        // Columns of the table as it exists in the database
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        final Cursor _columnCursor = _db.query("PRAGMA table_info(`offline`)");
        try {
          if (_columnCursor.getColumnCount() > 0) {
            int _nameIndex = _columnCursor.getColumnIndex("name");
            int _typeIndex = _columnCursor.getColumnIndex("type");
            int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            int _pkIndex = _columnCursor.getColumnIndex("pk");
            int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              String _name = _columnCursor.getString(_nameIndex);
              String _type = _columnCursor.getString(_typeIndex);
              // SQLite reports notnull as an integer, and any nonzero value counts as NOT NULL.
              boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Foreign keys of the existing table, one entry per key (seq 0)
        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeyCursor = _db.query("PRAGMA foreign_key_list(`offline`)");
        try {
          int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // This reads every row and leaves the cursor past the end, which is why the loop below
          // positions the cursor explicitly instead of calling moveToNext.
          List<TableInfo.ForeignKeyWithSequence> _mappings = readForeignKeyFieldMappings(_foreignKeyCursor);
          int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // A key spanning several columns has one row per column, and only its seq 0 row builds
            // the ForeignKey. For key id 0 with rows (seq 0, a to x) and (seq 1, b to y), one key
            // results with columns [a, b] referencing [x, y].
            if (_foreignKeyCursor.getInt(_seqIndex) != 0) {
              continue;
            }
            int _id = _foreignKeyCursor.getInt(_idIndex);
            ArrayList<String> _columnNames = new ArrayList<String>();
            ArrayList<String> _referenceColumnNames = new ArrayList<String>();
            for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
              if (_mapping.getId() == _id) {
                _columnNames.add(_mapping.getFrom());
                _referenceColumnNames.add(_mapping.getTo());
              }
            }
            _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeyCursor.getString(_tableIndex),
                _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                _columnNames, _referenceColumnNames));
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Indices created by CREATE INDEX; null when they cannot be read
        HashSet<TableInfo.Index> _existingIndices = null;
        final Cursor _indexCursor = _db.query("PRAGMA index_list(`offline`)");
        try {
          int _nameIndex = _indexCursor.getColumnIndex("name");
          int _originIndex = _indexCursor.getColumnIndex("origin");
          int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          // getColumnIndex gives -1 for a missing result column, and then the set stays null
          // rather than empty.
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_indexCursor.moveToNext()) {
              // Only indexes with origin "c" are read, which skips those SQLite creates itself for
              // UNIQUE or PRIMARY KEY constraints.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              TableInfo.Index _index = readIndex(_db, _indexCursor.getString(_nameIndex),
                  _indexCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index discards the whole set, so a partial set is never compared.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indexCursor.close();
        }

        final TableInfo _existingOffline = new TableInfo("offline", _existingColumns, _existingForeignKeys, _existingIndices);
        // On a mismatch, the result is invalid and its message prints both descriptions, so the
        // differing column, key or index can be spotted.
        if (!_infoOffline.equals(_existingOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "offline(com.lanmedex.android.Modules.Database.OfflineResponse).\n"
                  + " Expected:\n" + _infoOffline + "\n"
                  + " Found:\n" + _existingOffline);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f0cfb829214318a6deded671ef3cc51", "0738d11dbb60128422a58faa505764da");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context fails here with an explicit message before the framework helper is built with
    // it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The final false is the useNoBackupDirectory flag, so the file is placed in the regular
    // database directory.
    final SupportSQLiteOpenHelper _helper = new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its entry is an empty list.
    _typeConverters.put(OfflineStore.class, Collections.<Class<?>>emptyList());
    return _typeConverters;
  }

  @Override
  public OfflineStore offlineStore() {
    // Double-checked locking: the unlocked read serves callers once the DAO exists, and the second
    // check inside the lock stops two threads that both saw null from creating two instances.
    if (offlineDao != null) {
      return offlineDao;
    } else {
      synchronized(this) {
        if(offlineDao == null) {
          offlineDao = new OfflineDaoImpl(this);
        }
        return offlineDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed, because
    // the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside the transaction, so the delete is rolled back if anything fails before
      // setTransactionSuccessful.
      _db.execSQL("DELETE FROM `offline`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint after the transaction moves logged pages into the main file before
      // VACUUM rewrites it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller holds an outer transaction
      // that endTransaction left open, only the rows are deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The foreign key rows of PRAGMA foreign_key_list, one per column, ordered by key id and position.
  private static List<TableInfo.ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
    final List<TableInfo.ForeignKeyWithSequence> result = new ArrayList<TableInfo.ForeignKeyWithSequence>();
    final int idIndex = cursor.getColumnIndex("id");
    final int seqIndex = cursor.getColumnIndex("seq");
    final int fromIndex = cursor.getColumnIndex("from");
    final int toIndex = cursor.getColumnIndex("to");
    // Rewinds to before the first row so every row is read, whatever the cursor's earlier
    // position.
    cursor.moveToPosition(-1);
    while (cursor.moveToNext()) {
      result.add(new TableInfo.ForeignKeyWithSequence(cursor.getInt(idIndex), cursor.getInt(seqIndex),
          cursor.getString(fromIndex), cursor.getString(toIndex)));
    }
    Collections.sort(result);
    return result;
  }

  // One index as pragma_index_xinfo describes it, or null when its columns can't be read.
  private static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
    // The index name is bound as a parameter rather than spliced into the SQL text.
    final Cursor cursor = db.query("SELECT * FROM pragma_index_xinfo(?)", new Object[] {name});
    try {
      final int seqnoIndex = cursor.getColumnIndex("seqno");
      final int cidIndex = cursor.getColumnIndex("cid");
      final int nameIndex = cursor.getColumnIndex("name");
      final int descIndex = cursor.getColumnIndex("desc");
      if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
        return null;
      }
      // TreeMaps keyed by seqno keep columns and their sort orders in index order even if rows
      // arrive out of order. For an index on (type DESC, response), seqno 0 and 1 give columns
      // [type, response] and orders [DESC, ASC].
      final java.util.TreeMap<Integer, String> columns = new java.util.TreeMap<Integer, String>();
      final java.util.TreeMap<Integer, String> orders = new java.util.TreeMap<Integer, String>();
      while (cursor.moveToNext()) {
        if (cursor.getInt(cidIndex) < 0) {
          continue; // an auxiliary column, not part of the index
        }
        columns.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
        orders.put(cursor.getInt(seqnoIndex), cursor.getInt(descIndex) > 0 ? "DESC" : "ASC");
      }
      return new TableInfo.Index(name, unique, new ArrayList<String>(columns.values()),
          new ArrayList<String>(orders.values()));
    } finally {
      // Closed on every path, including the early null return.
      cursor.close();
    }
  }
}
