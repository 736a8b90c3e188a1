package app.offline;

import android.database.Cursor;

import g.v.e;
import g.v.f_2;
import g.v.j_2;
import g.v.l_2;
import g.v.n_2;
import g.v.p.b_2;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDaoImpl implements OfflineStore {
    public final j_2 database;

    public final f_2<OfflineResponse> insertionAdapter;

    public final e<OfflineResponse> updateAdapter;

    public final n_2 deleteAllStatement;

    public OfflineDaoImpl(j_2 database) {
        this.database = database;
        this.insertionAdapter = new f_2<OfflineResponse>(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE makes save an upsert: a row that clashes on a unique or
                // primary key is replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `offline` (`id`,`type`,`response`) VALUES (?,?,?)";
            }
        };
        // allocated but never used
        new AtomicBoolean(false);
        this.updateAdapter = new e<OfflineResponse>(database) {
            @Override
            public String c() {
                // Placeholders 1 to 3 carry the new column values and 4 the WHERE key. OR ABORT
                // makes a constraint clash fail only this statement and undo its own changes.
                return "UPDATE OR ABORT `offline` SET `id` = ?,`type` = ?,`response` = ? WHERE `id` = ?";
            }

            @Override
            public void e(g.x.a.f_2 statement,
                          OfflineResponse entity) {
                if (entity.id == null) {
                    statement.N(1);
                } else {
                    statement.u0(1, entity.id);
                }
                if (entity.type == null) {
                    statement.N(2);
                } else {
                    statement.B(2, entity.type);
                }
                if (entity.response == null) {
                    statement.N(3);
                } else {
                    statement.B(3, entity.response);
                }
                // The id is bound again at index 4 for WHERE `id` = ?. Index 1 gets the same
                // value, so an update never moves a row to a different id.
                if (entity.id == null) {
                    statement.N(4);
                } else {
                    statement.u0(4, entity.id);
                }
            }
        };
        this.deleteAllStatement = new n_2(database) {
            @Override
            public String c() {
                // SQLite matches table names without regard to case, so this is the same table as
                // `offline`.
                return "DELETE FROM OFFLINE";
            }
        };
    }

    @Override
    public void save(final OfflineResponse offline) {
        this.database.b();
        this.database.a();
        this.database.g();
        // k() is reached only if the insert did not throw; the finally runs h() either way.
        try {
            this.insertionAdapter.e(offline);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void clear() {
        this.database.b();
        g.x.a.f_2 stmt = this.deleteAllStatement.a();
        this.database.a();
        this.database.g();
        try {
            stmt.H();
            this.database.k();
        } catch (Throwable t) {
            this.database.h();
            this.deleteAllStatement.d(stmt);
            throw t;
        }
        // Success path: h() runs only after k() has completed.
        this.database.h();
        // hand the shared statement back
        if (stmt == this.deleteAllStatement.c) {
            this.deleteAllStatement.a.set(false);
        }
    }

    @Override
    public void update(final OfflineResponse offline) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            e<OfflineResponse> adapter = this.updateAdapter;
            // The statement is taken inside the outer try, so a failure while binding or running
            // it still reaches h() in the finally.
            g.x.a.f_2 stmt = adapter.a();
            try {
                adapter.e(stmt, offline);
                stmt.H();
            } catch (Throwable t) {
                // On error the statement goes to d() before the rethrow; the outer finally then
                // runs h().
                adapter.d(stmt);
                throw t;
            }
            // hand the shared statement back
            if (stmt == adapter.c) {
                adapter.a.set(false);
            }
            // k() comes after the flag reset, so it runs only when the update did not throw.
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    @Override
    public OfflineResponse load(String type) {
        // LIMIT 1 returns at most one row even when several rows share the type. SQL parameter
        // indexes start at 1.
        final l_2 _statement = l_2.c("SELECT * FROM OFFLINE WHERE type == ? LIMIT 1", 1);
        int _argIndex = 1;
        _statement.B(_argIndex, type);
        this.database.b();
        final Cursor _cursor = b_2.a(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = g.i.b.e.G(_cursor, "id");
            final int _cursorIndexOfType = g.i.b.e.G(_cursor, "type");
            final int _cursorIndexOfResponse = g.i.b.e.G(_cursor, "response");
            final OfflineResponse _result;
            // When no row matches, the result is null rather than an empty entity.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                // Each column is tested for SQL NULL first, so a NULL becomes a Java null and is
                // never read through getInt or getString.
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
            _cursor.close();
            _statement.d();
        }
    }

    // Returns the int in column 0 of the first row whose type matches, or 0 when no row matches.
    @Override
    public int countOf(String type) {
        final l_2 _statement = l_2.c("SELECT * FROM OFFLINE WHERE type == ?", 1);
        int _argIndex = 1;
        _statement.B(_argIndex, type);
        this.database.b();
        final Cursor _cursor = b_2.a(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.d();
        }
    }
}
