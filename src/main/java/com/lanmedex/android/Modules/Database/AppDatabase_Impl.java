package com.lanmedex.android.Modules.Database;

import android.content.Context;
import android.database.Cursor;

import app.offline.OfflineDaoImpl;
import app.offline.OfflineStore;

import g.v.i_2;
import g.v.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the one table "offline". On open, the stored table's columns, foreign keys and indexes are
 * read back and compared with the declaration in the open callback.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that a reader outside the lock in offlineDao() sees a fully constructed instance
   * once the field is non-null.
   */
  public volatile OfflineStore offlineDao;

  @Override
  public i_2 c() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty: there are no shadow tables and no views, and "offline" is the only
    // table named.
    return new i_2(this, _shadowTablesMap, _viewTables, "offline");
  }

  @Override
  public g.x.a.c d(g.v.c configuration) {
    final k_2 _openCallback = new k_2(configuration, new k_2.a(1) {
      @Override
      public k_2.b_2 a(g.x.a.b_2 _db) {
        final HashMap<String, g.v.p.c.a> _columnsOffline = new HashMap<String, g.v.p.c.a>(3);
        // Arguments follow the same order as the rows read back below: name, type, not-null,
        // primary-key position, default. id is the sole key column (position 1) and is not marked
        // not-null. type and response must be non-null.
        _columnsOffline.put("id", new g.v.p.c.a("id", "INTEGER", false, 1, null, 1));
        _columnsOffline.put("type", new g.v.p.c.a("type", "TEXT", true, 0, null, 1));
        _columnsOffline.put("response", new g.v.p.c.a("response", "TEXT", true, 0, null, 1));
        final HashSet<g.v.p.c.b_2> _foreignKeysOffline = new HashSet<g.v.p.c.b_2>(0);
        final HashSet<g.v.p.c.d> _indicesOffline = new HashSet<g.v.p.c.d>(0);
        final g.v.p.c _infoOffline = new g.v.p.c("offline", _columnsOffline, _foreignKeysOffline, _indicesOffline);

        // Columns of the table as it exists in the database
        final HashMap<String, g.v.p.c.a> _existingColumns = new HashMap<String, g.v.p.c.a>();
        // Reads the live schema. A missing table gives no rows, so the found column map stays
        // empty.
        final Cursor _columnCursor = _db.U0("PRAGMA table_info(`offline`)");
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
              boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new g.v.p.c.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Foreign keys of the existing table, one entry per key (seq 0)
        final HashSet<g.v.p.c.b_2> _existingForeignKeys = new HashSet<g.v.p.c.b_2>();
        final Cursor _foreignKeyCursor = _db.U0("PRAGMA foreign_key_list(`offline`)");
        try {
          int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          List<g.v.p.c.c_2> _mappings = g.v.p.c.a(_foreignKeyCursor);
          int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            if (_foreignKeyCursor.getInt(_seqIndex) != 0) {
              continue;
            }
            int _id = _foreignKeyCursor.getInt(_idIndex);
            ArrayList<String> _columnNames = new ArrayList<String>();
            ArrayList<String> _referenceColumnNames = new ArrayList<String>();
            // A composite key spans several rows that share one id. Gathering every mapping with
            // that id yields one entry that lists all of its columns.
            for (g.v.p.c.c_2 _mapping : _mappings) {
              if (_mapping.a == _id) {
                _columnNames.add(_mapping.c);
                _referenceColumnNames.add(_mapping.d);
              }
            }
            _existingForeignKeys.add(new g.v.p.c.b_2(_foreignKeyCursor.getString(_tableIndex),
                _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                _columnNames, _referenceColumnNames));
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Indices created by CREATE INDEX; null when they cannot be read
        HashSet<g.v.p.c.d> _existingIndices = null;
        final Cursor _indexCursor = _db.U0("PRAGMA index_list(`offline`)");
        try {
          int _nameIndex = _indexCursor.getColumnIndex("name");
          int _originIndex = _indexCursor.getColumnIndex("origin");
          int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _existingIndices = new HashSet<g.v.p.c.d>();
            while (_indexCursor.moveToNext()) {
              // Origin "c" marks indexes created by CREATE INDEX. Those that come from UNIQUE or
              // PRIMARY KEY constraints ("u", "pk") are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              g.v.p.c.d _index = g.v.p.c.b(_db, _indexCursor.getString(_nameIndex),
                  _indexCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index discards the whole set instead of leaving a partial one.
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

        final g.v.p.c _existingOffline = new g.v.p.c("offline", _existingColumns, _existingForeignKeys, _existingIndices);
        // On a mismatch the callback returns a failed result whose message holds both the expected
        // and the found schema.
        if (!_infoOffline.equals(_existingOffline)) {
          return new k_2.b_2(false, "offline(com.lanmedex.android.Modules.Database.OfflineResponse).\n"
                  + " Expected:\n" + _infoOffline + "\n"
                  + " Found:\n" + _existingOffline);
        }
        return new k_2.b_2(true, null);
      }
    }, "5f0cfb829214318a6deded671ef3cc51", "0738d11dbb60128422a58faa505764da");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked only after the callback is built. A null context throws before any helper is made.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final g.x.a.c _helper = new g.x.a.g.b_2(_context, _name, _openCallback, false);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    // OfflineStore needs no type converter classes.
    _typeConverters.put(OfflineStore.class, Collections.<Class<?>>emptyList());
    return _typeConverters;
  }

  @Override
  public OfflineStore offlineDao() {
    // Double-checked locking: the lock is taken only while the field is null, so at most one
    // OfflineDaoImpl is created per database instance.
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
}
