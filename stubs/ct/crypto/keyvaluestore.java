// Stand-in for the B4A KeyValueStore library module: a key/value table in an SQLite file.
package ct.crypto;

import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.BA;

public class keyvaluestore {
	private SQLiteDatabase _sql;
	public String _initialize(BA ba, String dir, String fileName) {
		_sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, fileName), null);
		_sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
		return "";
	}
}
