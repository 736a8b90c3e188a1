/*
 * Stores and reads OfflineResponse rows in the offline table through Room; each row holds an id, a
 * type and a response string. The constructor builds one reusable adapter or shared statement per
 * kind of write: insert-or-replace, update by id, delete by id and delete all. Each write method
 * runs its statement inside a database transaction that is always ended, by a finally block or by
 * the catch and success paths in clear. The two reads acquire a pooled RoomSQLiteQuery, bind the
 * type, run it through DBUtil.query, then close the cursor and release the query in a finally
 * block. Every method first asserts it is not inside a suspending transaction.
 */
package app.offline;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDaoImpl implements OfflineStore {
    // Every adapter and statement below is built on this database, and all transactions begin and
    // end on it.
    public final RoomDatabase database;

    // Reused by each save: the adapter acquires its compiled INSERT statement, binds the entity,
    // executes it and releases the statement on every call.
    public final EntityInsertionAdapter<OfflineResponse> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<OfflineResponse> updateAdapter;

    public final EntityDeletionOrUpdateAdapter<OfflineResponse> deletionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public OfflineDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<OfflineResponse>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, when the new row breaks a unique or primary-key constraint,
                // SQLite deletes the conflicting row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `offline` (`id`,`type`,`response`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OfflineResponse entity) {
                // A null id is bound as SQL NULL because bindLong takes a primitive long, and
                // unboxing null would throw NullPointerException.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                // Type and response are bound without a null check, so both must be non-null when
                // saving; SQLiteProgram.bindString rejects null with IllegalArgumentException.
                statement.bindString(2, entity.getType());
                statement.bindString(3, entity.getResponse());
            }
        };
        // allocated but never used
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OfflineResponse>(database) {
            @Override
            public String createQuery() {
                // For a given entity the id is written back to itself, so only type and response
                // change. With OR ABORT, a constraint violation undoes this statement's changes
                // and throws.
                return "UPDATE OR ABORT `offline` SET `id` = ?,`type` = ?,`response` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          OfflineResponse entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                // Type and response are null-checked here, so an entity missing either is bound
                // with NULL instead of throwing in bindString.
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getResponse() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getResponse());
                }
                // Placeholder 4 repeats the id for the WHERE clause. A null id yields `id` = NULL,
                // which is never true in SQL, so no row is updated.
                if (entity.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getId());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<OfflineResponse>(database) {
            @Override
            public String createQuery() {
                // Only the id selects the row; type and response play no part in deletion.
                return "DELETE FROM `offline` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OfflineResponse entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
        // Kept for the life of this object so that clear() reuses one compiled statement through
        // acquire and release.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes every row. SQLite table names are case-insensitive, so OFFLINE names the
                // same table as `offline`.
                return "DELETE FROM OFFLINE";
            }
        };
    }

    @Override
    public void save(final OfflineResponse offline) {
        // These are Room's checks. The first rejects a call made inside a suspending transaction;
        // the second rejects the main thread unless the database was built to allow main-thread
        // queries.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        // setTransactionSuccessful() is reached only if the insert did not throw; the finally runs
        // endTransaction() either way.
        try {
            this.insertionAdapter.insert(offline);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens, so both the failure path and the
        // success path must release it, each after endTransaction.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable t) {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
            // Rethrows the original failure after cleanup. Since setTransactionSuccessful was not
            // reached, endTransaction rolls the deletion back.
            throw t;
        }
        // Success path: endTransaction() runs only after setTransactionSuccessful() has completed.
        this.database.endTransaction();
        // hand the shared statement back
        this.deleteAllStatement.release(stmt);
    }

    @Override
    public void update(final OfflineResponse offline) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // Same pattern as save: an exception from handle() skips setTransactionSuccessful, and the
        // finally block's endTransaction then rolls the update back.
        this.database.beginTransaction();
        try {
            // handle() takes the shared statement, binds it (placeholders 1 to 3 the new values,
            // 4 the WHERE key), runs it and hands the statement back, also on failure.
            this.updateAdapter.handle(offline);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public OfflineResponse load(String type) {
        // LIMIT 1 stops at the first matching row. With several rows of one type, which one
        // returns is not fixed, since there is no ORDER BY.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OFFLINE WHERE type == ? LIMIT 1", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, type);
        this.database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory, so it stays open on the
        // database until the finally block closes it; null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name once before reading; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            final OfflineResponse _result;
            // moveToFirst is false on an empty result, so load returns null when no row has the
            // given type.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                // getInt cannot report NULL, so the column is checked first to keep a missing id
                // as null rather than a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpResponse;
                if (_cursor.isNull(_cursorIndexOfResponse)) {
                    _tmpResponse = null;
                } else {
                    _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
                }
                _result = new OfflineResponse(_tmpId,_tmpType,_tmpResponse);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every return or throw, closing the cursor and returning the query to Room's
            // pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final OfflineResponse offline) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle() binds the entity's id and runs the DELETE. When no row has that id, zero
            // rows are removed and no error is raised.
            this.deletionAdapter.handle(offline);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns the number of rows whose type matches, or 0 when no row matches.
    @Override
    public int countOf(String type) {
        // Whole rows are selected only to be counted. For example, three rows with type "a" give a
        // three-row cursor, so countOf("a") returns 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OFFLINE WHERE type == ?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, type);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // getCount is the size of the whole result, not only the row moveToFirst moved to.
                _result = _cursor.getCount();
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
