// Stand-in for the afinal ORM (net.tsz.afinal), which no registry here serves: called members only.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the afinal ORM's FinalDb (afinal is not served by any registry here), with the
 * members the app calls, doing real SQLite work through android.database.sqlite.
 *
 * As in afinal, a class maps to the table named by @Table (else its class name with '.' turned
 * into '_'), and each field of a plain type (String, number, boolean, char) to a column of the same
 * name; static and transient fields and fields of other types are not stored. The key is the
 * field marked @Id, else a field named "id" or "_id". A numeric key is an autoincrement column
 * that save() leaves to SQLite; a String key is stored as given. A class without a key uses
 * SQLite's rowid and cannot be updated. Booleans are stored as 1/0, so where clauses compare them
 * with 1 and 0. A table is created the first time its class is used. Where and order-by clauses
 * are the caller's SQL; values written by save and update are bound as parameters.
 */
public class FinalDb {

	private static final Map<String, FinalDb> daoMap = new HashMap<String, FinalDb>();

	private final SQLiteDatabase db;
	private final Map<Class<?>, TableInfo> tables = new HashMap<Class<?>, TableInfo>();

	private FinalDb(Context context, String dbName) {
		db = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}

	/** One instance per database name, shared by every caller. */
	public static synchronized FinalDb create(Context context, String dbName) {
		FinalDb dao = daoMap.get(dbName);
		if (dao == null) {
			dao = new FinalDb(context, dbName);
			daoMap.put(dbName, dao);
		}
		return dao;
	}

	public void save(Object entity) {
		TableInfo table = checkTable(entity.getClass());
		ContentValues values = new ContentValues();
		for (Field f : table.fields) {
			if (f == table.id && table.autoId) {
				continue;
			}
			put(values, table.columnOf(f), get(f, entity));
		}
		db.insert(table.name, table.id != null ? table.columnOf(table.id) : null, values);
	}

	/** Writes every column of the row whose key equals the entity's key. */
	public void update(Object entity) {
		TableInfo table = checkTable(entity.getClass());
		if (table.id == null) {
			throw new IllegalArgumentException("no id field in " + entity.getClass().getName());
		}
		ContentValues values = new ContentValues();
		for (Field f : table.fields) {
			if (f != table.id) {
				put(values, table.columnOf(f), get(f, entity));
			}
		}
		Object key = get(table.id, entity);
		db.update(table.name, values, table.columnOf(table.id) + "=?",
				new String[] { String.valueOf(key) });
	}

	/** A null where deletes every row of the table. */
	public void deleteByWhere(Class<?> clazz, String strWhere) {
		TableInfo table = checkTable(clazz);
		db.delete(table.name, strWhere, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		return findAllByWhere(clazz, strWhere, null);
	}

	/**
	 * orderBy is the text after ORDER BY and may end in a LIMIT clause, as in
	 * "total_time DESC LIMIT 0,1".
	 */
	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
		TableInfo table = checkTable(clazz);
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table.name);
		if (strWhere != null && strWhere.length() > 0) {
			sql.append(" WHERE ").append(strWhere);
		}
		if (orderBy != null && orderBy.length() > 0) {
			sql.append(" ORDER BY ").append(orderBy);
		}
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql.toString(), null);
		try {
			while (cursor.moveToNext()) {
				list.add(read(table, clazz, cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	private <T> T read(TableInfo table, Class<T> clazz, Cursor cursor) {
		try {
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			T entity = constructor.newInstance();
			for (Field f : table.fields) {
				int index = cursor.getColumnIndex(table.columnOf(f));
				if (index < 0 || cursor.isNull(index)) {
					continue;
				}
				Class<?> type = f.getType();
				Object value;
				if (type == String.class) {
					value = cursor.getString(index);
				} else if (type == int.class || type == Integer.class) {
					value = cursor.getInt(index);
				} else if (type == long.class || type == Long.class) {
					value = cursor.getLong(index);
				} else if (type == float.class || type == Float.class) {
					value = cursor.getFloat(index);
				} else if (type == double.class || type == Double.class) {
					value = cursor.getDouble(index);
				} else if (type == short.class || type == Short.class) {
					value = cursor.getShort(index);
				} else if (type == byte.class || type == Byte.class) {
					value = (byte) cursor.getInt(index);
				} else if (type == boolean.class || type == Boolean.class) {
					value = cursor.getInt(index) != 0;
				} else {
					String s = cursor.getString(index);
					value = s.length() > 0 ? s.charAt(0) : null;
				}
				if (value != null) {
					f.set(entity, value);
				}
			}
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot read " + clazz.getName(), e);
		}
	}

	private static Object get(Field f, Object entity) {
		try {
			return f.get(entity);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static void put(ContentValues values, String column, Object value) {
		if (value == null) {
			values.putNull(column);
		} else if (value instanceof Boolean) {
			values.put(column, ((Boolean) value) ? 1 : 0);
		} else if (value instanceof Number) {
			if (value instanceof Float || value instanceof Double) {
				values.put(column, ((Number) value).doubleValue());
			} else {
				values.put(column, ((Number) value).longValue());
			}
		} else {
			values.put(column, value.toString());
		}
	}

	private synchronized TableInfo checkTable(Class<?> clazz) {
		TableInfo table = tables.get(clazz);
		if (table == null) {
			table = new TableInfo(clazz);
			db.execSQL(table.createSql());
			tables.put(clazz, table);
		}
		return table;
	}

	private static boolean isStoredType(Class<?> type) {
		return type.isPrimitive() || type == String.class || type == Integer.class
				|| type == Long.class || type == Float.class || type == Double.class
				|| type == Short.class || type == Byte.class || type == Boolean.class
				|| type == Character.class;
	}

	private static final class TableInfo {
		final String name;
		final List<Field> fields = new ArrayList<Field>();
		Field id;
		String idColumn;
		boolean autoId;

		TableInfo(Class<?> clazz) {
			Table t = clazz.getAnnotation(Table.class);
			name = t != null ? t.name() : clazz.getName().replace('.', '_');
			// Fields of the class and of its project superclasses; framework classes are left out.
			// SQLite column names ignore case, so of two fields whose names differ only in case (or
			// a field hiding a superclass field) the first one found is stored.
			Set<String> columns = new HashSet<String>();
			for (Class<?> c = clazz; c != null && !c.getName().startsWith("java.")
					&& !c.getName().startsWith("android."); c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					int mod = f.getModifiers();
					if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
							|| !isStoredType(f.getType())
							|| !columns.add(f.getName().toLowerCase(Locale.ROOT))) {
						continue;
					}
					f.setAccessible(true);
					fields.add(f);
					Id idAnnotation = f.getAnnotation(Id.class);
					if (idAnnotation != null) {
						id = f;
						idColumn = idAnnotation.column().length() > 0 ? idAnnotation.column() : f.getName();
					}
				}
			}
			if (id == null) {
				for (Field f : fields) {
					if (f.getName().equals("id") || f.getName().equals("_id")) {
						id = f;
						idColumn = f.getName();
						break;
					}
				}
			}
			autoId = id != null && id.getType() != String.class;
		}

		String columnOf(Field f) {
			return f == id ? idColumn : f.getName();
		}

		String createSql() {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
			boolean first = true;
			if (id != null) {
				sql.append('"').append(idColumn).append('"')
						.append(autoId ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
				first = false;
			}
			for (Field f : fields) {
				if (f == id) {
					continue;
				}
				if (!first) {
					sql.append(',');
				}
				sql.append('"').append(f.getName()).append('"');
				first = false;
			}
			return sql.append(')').toString();
		}
	}
}
