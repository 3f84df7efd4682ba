/*
 * Maps subclasses to SQLite tables through reflection and runs inserts, updates, deletes and
 * queries for them. The table name comes from the DatabaseTable annotation and the columns from
 * DatabaseField fields, with the base id field first. getListColumn fixes that column order, and
 * getColumnValues, queries and fillFromCursor all rely on it. The DCDbHelper and Context are
 * static and shared, so a Context must be set through model() or the Context constructor before
 * db() first creates the helper.
 */
package com.sylabex.app.sekilaslyric.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.sylabex.app.sekilaslyric.db.annotation.DatabaseField;
import com.sylabex.app.sekilaslyric.db.annotation.DatabaseTable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class DCActiveModel {
    /**
     * Created lazily by db() from actContext and then reused, even if the context changes later.
     */
    private static DCDbHelper dbHelper;
    /**
     * Holds the last context given to a constructor or to model(). The no-argument constructor
     * sets it to null.
     */
    protected static Context actContext;
    /**
     * Cache of one instance per subclass, filled by model().
     */
    private static List<DCActiveModel> models = new ArrayList<DCActiveModel>();
    private String tableName = null;
    private Field primaryKey = null;
    /**
     * Cached column order: primary key first, then the subclass's annotated fields. Built once by
     * getListColumn.
     */
    private Field listColum[] = null;
    /**
     * Stays true until a row is inserted or loaded. save() uses it to choose between insert and
     * update, and delete() refuses while it is set.
     */
    protected boolean newRecord = false;

    /**
     * The primary key column; getPrimaryKey looks it up on this class by the name id.
     */
    @DatabaseField(id = true)
    private int id;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    /**
     * model() finds this constructor reflectively by its Context parameter. It also replaces the
     * shared context, even with null.
     */
    public DCActiveModel(Context actContext){
        super();
        DCActiveModel.actContext = actContext;
        newRecord = true;
    }

    /**
     * Passes null, so it also sets the shared actContext to null.
     */
    public DCActiveModel(){
        this(null);
    }


    /**
     * Returns the cached instance whose class name equals mc's, or else builds one through mc's
     * (Context) constructor and caches it. A non-null ctx replaces the shared context even when a
     * cached instance is returned. If construction fails, the error is printed and null is
     * returned without being cached.
     */
    public static DCActiveModel model(Context ctx, Class<? extends DCActiveModel> mc){
        if(ctx != null){
            actContext = ctx;
        }
        if(models.size() > 0){
            for (DCActiveModel c: models) {
                if(c.getClass().getName().equals(mc.getName())){
                    Log.d("DCActiveModel", "Same name matched: " + mc.getName());
                    return c;
                }
            }
        }
        DCActiveModel instance = null;
        try {
            instance = mc.getConstructor(Context.class).newInstance(ctx);
            models.add(instance);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Later calls reuse the first helper, so the first call must come after actContext holds a
     * Context.
     */
    public static DCDbHelper db(){
        if(dbHelper == null){
            dbHelper = new DCDbHelper(actContext);
        }
        return dbHelper;
    }

    /**
     * Brackets quote the name for SQLite, so a name with dots, such as the default fully qualified
     * class name, still works as one identifier.
     */
    public String getBracketTableName(){
        return "[" + getTableName() + "]";
    }

    public String getTableName(){
        if(tableName != null){
            return tableName;
        }

        // Without a DatabaseTable annotation, the table is named after the fully qualified class
        // name, e.g. a.b.Song.
        String tableName = getClass().getName();
        for (Annotation anno : getClass().getDeclaredAnnotations()) {
            if(anno != null &&  anno instanceof DatabaseTable) {
                tableName = ((DatabaseTable) anno).name();
            }
        }
        this.tableName = tableName;
        return tableName;
    }

    /**
     * Returns a CREATE TABLE statement followed by any CREATE INDEX statements, all ending in
     * semicolons so DCDbHelper.onCreate can split them. Each annotated field maps int to integer,
     * float or double to REAL, a set length to VARCHAR(n) and anything else to text, then null or
     * not null from canBeNull.
     */
    public String getTableBuilder(){
        StringBuilder sb = new StringBuilder();
        String tableName = getTableName();
        sb.append("CREATE TABLE IF NOT EXISTS [" + tableName + "] (");
        List<String> listFields = new ArrayList<String>();
        DatabaseTable anno = getClass().getAnnotation(DatabaseTable.class);
        Field pk = getPrimaryKey();
        // getPrimaryKey must return a field here, and the subclass must carry DatabaseTable, whose
        // isAutoIncrementPK decides whether autoincrement is added.
        listFields.add("[" + pk.getName() + "] integer not null primary key " + (anno.isAutoIncrementPK() ? "autoincrement" : ""));
        String fieldName;
        String createIndex = "";
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            DatabaseField dbField = field.getAnnotation(DatabaseField.class);
            if(dbField == null){
                continue;
            }
            fieldName = field.getName();
            String fieldType = "";
            if (!dbField.id()) {
                // When both flags are set, isIndex is used and isUniqueIndex is ignored. Each
                // index is named table_field_index.
                if(dbField.isIndex()){
                    createIndex += "CREATE INDEX IF NOT EXISTS " + tableName + "_" + fieldName + "_index ON [" + tableName + "](" + fieldName + ");";
                } else if(dbField.isUniqueIndex()){
                    createIndex += "CREATE UNIQUE INDEX IF NOT EXISTS  " + tableName + "_" + fieldName + "_index ON [" + tableName + "](" + fieldName + ");";
                }

                Class<?> type = field.getType();
                // isAssignableFrom against a primitive matches only that exact primitive. So
                // Integer or long fields fall through to the VARCHAR or text branch.
                if (type.isAssignableFrom(int.class)) {
                    fieldType = " integer";
                } else if (type.isAssignableFrom(float.class) || type.isAssignableFrom(double.class)) {
                    fieldType = " REAL";
                } else if (dbField.length() != -1) {
                    fieldType = " VARCHAR(" + dbField.length() + ")";
                } else {
                    fieldType = " text";
                }

                fieldType += dbField.canBeNull() ? " null" : " not null";
            }
            listFields.add("[" + fieldName + "]" + fieldType);
        }
        String strFields = TextUtils.join(", ", listFields);
        sb.append(strFields);
        sb.append(");");
        if(!TextUtils.isEmpty(createIndex)){
            sb.append(createIndex);
        }
        return sb.toString();
    }

    /**
     * Scans only the subclass's own declared fields. If any carries DatabaseField with id set, it
     * returns null and caches nothing; otherwise it caches and returns the id field declared on
     * DCActiveModel.
     */
    public Field getPrimaryKey(){
        if(this.primaryKey == null) {
            Field[] fields = getClass().getDeclaredFields();
            for(Field field : fields){
                field.setAccessible(true);
                DatabaseField dbField = field.getAnnotation(DatabaseField.class);
                if(dbField == null){
                    continue;
                }
                if(dbField.id()){
                    return null;
                }
            }
            try {
                this.primaryKey = DCActiveModel.class.getDeclaredField("id"); // name of primary key
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return this.primaryKey;
    }

    /**
     * Reads this object's column fields into ContentValues under bracketed names, converting by
     * field type. Index 0 is skipped because getListColumn puts the primary key there, so an
     * insert lets SQLite assign the id and an update leaves it unchanged.
     */
    public ContentValues getColumnValues(){
        ContentValues value = new ContentValues();
        Field[] sta = this.getListColumn();
        String fieldName;
        for (int i = 0; i < sta.length; i++) {
            if(i == 0){ // skip ID
                continue;
            }
            Field field = sta[i];
            fieldName = "[" + field.getName() + "]";
            try {
                if(field.getType().isAssignableFrom(int.class)) {
                    value.put(fieldName, (Integer) field.get(this));
                } else if (field.getType().isAssignableFrom(short.class)){
                    value.put(fieldName, (Short) field.get(this));
                } else if (field.getType().isAssignableFrom(long.class)){
                    value.put(fieldName, (Long) field.get(this));
                } else if (field.getType().isAssignableFrom(float.class)){
                    value.put(fieldName, (Float) field.get(this));
                } else if (field.getType().isAssignableFrom(double.class)){
                    value.put(fieldName, (Double) field.get(this));
                }  else {
                    // Any other type is cast to String, so a non-String field throws here and the
                    // catch leaves that column out.
                    value.put(fieldName, (String) field.get(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Column names in getListColumn order. They serve as the query projection and as the insert
     * column list.
     */
    public ArrayList<String> getColumn(){
        ArrayList<String> strs = new ArrayList<String>();
        Field[] sta = getListColumn();
        for (Field field : sta) {
            strs.add(field.getName());
        }
        return strs;
    }

    /**
     * Uses getDeclaredFields of the concrete class, so annotated fields of intermediate
     * superclasses are not included.
     */
    protected Field[] getListColumn(){
        if(this.listColum == null) {
            ArrayList<Field> fields = new ArrayList<Field>();
            Field[] sta = this.getClass().getDeclaredFields();
            Field _primary = getPrimaryKey();
            if (_primary != null) {
                fields.add(_primary);
            }
            for (Field field : sta) {
                field.setAccessible(true);
                if(field.getAnnotation(DatabaseField.class) == null){
                    continue;
                }
                fields.add(field);
            }
            listColum = fields.toArray(new Field[fields.size()]);
        }
        return listColum;
    }

    /**
     * Inserts when newRecord is set and stores the new row id. Otherwise it updates the row whose
     * primary key equals getId(). Returns true only when a row was written.
     */
    public boolean save() {
        DCDbHelper db = db();
        if(db == null){
            return false;
        }
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        boolean result = false;
        long insertID;
        if (this.newRecord) {
            insertID = sqLiteDatabase.insert(getBracketTableName(), null, getColumnValues());
            this.setId((int)insertID);
            // insert returns -1 on failure, which sets the id to -1 and keeps newRecord true, so
            // the next save tries the insert again.
            this.newRecord = insertID == -1;
            if(insertID != -1){
                result = true;
            }
        } else {
            Field primaryKey = getPrimaryKey();
            if (primaryKey != null) {
                int num = sqLiteDatabase.update(
                        getBracketTableName(), //table
                        getColumnValues(), //column values
                        primaryKey.getName() + "=?", // where conditions
                        new String[] {Integer.toString(this.getId())}); // whereValues
                result = num > 0;
            }
        }
        // SQLiteOpenHelper reopens the database on the next getWritableDatabase call after this
        // close.
        sqLiteDatabase.close();
        return result;
    }

    /**
     * Writes this object's non-key column values into every row where column equals value. column
     * goes into the SQL text unquoted, so it must be a valid column name. Unlike save, it leaves
     * the database open.
     */
    public boolean updateByField(String column, String value){
        DCDbHelper db = db();
        if(db == null){
            return false;
        }
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        int num = sqLiteDatabase.update(
                getBracketTableName(), //table
                getColumnValues(), //column values
                column + "=?", // where conditions
                new String[] {value}); // whereValues
        return num > 0;
    }

    /**
     * Sets the value column in rows whose name column equals oldName, so the table must have
     * columns named name and value.
     */
    public boolean updateValueByName(String oldName, String value){
        DCDbHelper db = db();
        if(db == null){
            return false;
        }
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("value", value);
        int num = sqLiteDatabase.update(
                getBracketTableName(), //table
                values, //column values
                "name=?", // where conditions
                new String[] {oldName}); // whereValues
        return num > 0;
    }

    /**
     * Sets column to value where oldNameCol equals oldName. Returns true when at least one row
     * changed.
     */
    public boolean updateValueByName(String oldNameCol, String oldName, String column, String value){
        DCDbHelper db = db();
        if(db == null){
            return false;
        }
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column, value);
        int num = sqLiteDatabase.update(
                getBracketTableName(), //table
                values, //column values
                oldNameCol + "=?", // where conditions
                new String[] {oldName}); // whereValues
        return num > 0;
    }

    /**
     * Runs a raw UPDATE that sets column to newValue where the column named oldName equals value.
     * execSQL reports no row count, so it returns true whenever the statement runs without
     * throwing.
     */
    public boolean updateByQuery(String oldName, String value, String column, String newValue){
        DCDbHelper db = db();
        if(db == null){
            return false;
        }
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        String sql = "UPDATE " + getBracketTableName() + " SET " + column + "=?" + " WHERE " + oldName + "=?";
        sqLiteDatabase.execSQL(sql, new Object[] {newValue, value});
        return true;
    }

    /**
     * Only a saved or loaded record is deleted, matched by its primary key. A new record returns
     * false.
     */
    public boolean delete() {
        boolean result = false;
        if (!this.newRecord) {
            Field primaryKey = getPrimaryKey();
            if (primaryKey != null) {
                result = deleteByCondition(primaryKey.getName() + "=?", new String[] {Integer.toString(this.getId())});
            }
        }
        return result;
    }

    /**
     * whereCase uses ? placeholders filled from ids in order, and a null whereCase deletes every
     * row. Returns true when any row was removed.
     */
    public boolean deleteByCondition(String whereCase, String[] ids) {
        DCDbHelper db = db();
        if(db == null){
            return false;
        }
        boolean result = false;
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        int num = sqLiteDatabase.delete(getBracketTableName(), whereCase, ids);
        result = num > 0;
        sqLiteDatabase.close();
        return result;
    }

    /**
     * Column 0 holds the id because getListColumn puts the primary key first in the projection.
     * The cursor must be on a row, and a non-numeric value throws NumberFormatException.
     */
    protected void fillFromCursor(Cursor cursor){
        this.setId(Integer.parseInt(cursor.getString(0)));
        newRecord = false;
    }

    /**
     * Queries this table with the getColumn projection and the criteria's clauses, or reads every
     * row when cri is null. Returns a cursor already on its first row, or null when the query
     * fails or matches nothing.
     */
    private Cursor getQueryCriteria(SQLiteDatabase sqLiteDatabase, DCCriteria cri) {
        ArrayList<String> values = this.getColumn();
        String whereClause = cri != null ? cri.whereClause : null;
        String[] whereArgs = cri != null ? cri.whereArgs : null;
        String groupBy = cri != null ? cri.group : null;
        String having = cri != null ? cri.having : null;
        String orderBy = cri != null ? cri.order : null;
        String limit = cri != null ? cri.limit : null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.query(getBracketTableName(), values.toArray(new String[values.size()]), whereClause, whereArgs, groupBy, having, orderBy, limit);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            cursor = null;
        }
        return cursor;
    }

    /**
     * getPrimaryKey must not return null here. Yields the matching row, or null.
     */
    public <T extends DCActiveModel> T getByPk(int pk) {
        Field primaryKey = getPrimaryKey();
        DCCriteria cri = new DCCriteria();
        cri.whereClause = primaryKey.getName() + "=?";
        cri.whereArgs = new String[]{Integer.toString(pk)};
        return get(cri);
    }

    /**
     * Creates a new instance of this object's class with its no-argument constructor and fills it
     * from the first matching row. Returns null when nothing matches or construction fails.
     */
    public <T extends DCActiveModel> T get(DCCriteria cri) {
        DCDbHelper db = db();
        if(db == null){
            return null;
        }
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        T instance = null;
        Cursor cursor = getQueryCriteria(sqLiteDatabase, cri);
        if (cursor != null) {
            try {
                // The instance is assigned before filling, so if fillFromCursor throws, the error
                // is printed and the partly filled instance is still returned.
                instance = (T) this.getClass().newInstance();
                instance.fillFromCursor(cursor);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.close();
        }
        sqLiteDatabase.close();
        return instance;
    }

    /**
     * Fills one mClss instance per matching row in cursor order, starting at the first row
     * getQueryCriteria already moved to. An empty list means no match or no helper.
     */
    public <T> ArrayList<T> getAll(DCCriteria cri, Class<? extends DCActiveModel> mClss) {
        DCDbHelper db = db();
        ArrayList<T> arr = new ArrayList<T>();
        if(db == null){
            return arr;
        }
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        Cursor cursor = getQueryCriteria(sqLiteDatabase, cri);
        if (cursor != null && cursor.getColumnCount() > 0) {
            while (!cursor.isAfterLast()) {
                try {
                    // An instantiation failure skips that row, but the cursor still advances.
                    T instance = (T)mClss.newInstance();
                    ((DCActiveModel)instance).fillFromCursor(cursor);
                    arr.add(instance);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        sqLiteDatabase.close();
        return arr;
    }

    /**
     * Deletes every row but keeps the table, then removes its sqlite_sequence entry so
     * autoincrement ids start over.
     */
    public void drop(){
        DCDbHelper db = db();
        if(db == null){
            return;
        }
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        String tbName = getBracketTableName();
        sqLiteDatabase.delete(tbName, null, null);
        // sqlite_sequence stores the plain table name, without brackets
        sqLiteDatabase.execSQL("DELETE FROM sqlite_sequence WHERE name = ?;", new Object[] {getTableName()});
        sqLiteDatabase.close();
    }

    /**
     * Uses the unbracketed table name and includes the primary key among the columns.
     */
    public String getInsertString() {
        ArrayList<String> cl =this.getColumn();
        return createInsert(this.getTableName(), cl.toArray(new String[cl.size()]));
    }

    /**
     * Requires a non-null table and at least one key; otherwise it throws
     * IllegalArgumentException.
     */
    public static String createInsert(String table, String keys[]) {
        if (table == null || keys == null || (keys.length == 0))
            throw new IllegalArgumentException();

        StringBuilder tempStr = new StringBuilder();

        // insert query
        tempStr.append("INSERT INTO ");
        tempStr.append(table);

        // columns
        tempStr.append(" (");
        for (String key : keys) {
            tempStr.append(key);
            tempStr.append(" ,");
        }
        // Each key is followed by " ," and the last two characters are then trimmed. For keys id
        // and name, the result is INSERT INTO t (id ,name) VALUES(  ? , ?).
        int lastComma = tempStr.length();
        tempStr.delete(lastComma - 2, lastComma);
        tempStr.append(")");

        // values as placeholders
        tempStr.append(" VALUES( ");
        for (int n = 0; n < keys.length; n++) {
            tempStr.append(" ? ,");
        }
        lastComma = tempStr.length();
        tempStr.delete(lastComma - 2, lastComma);
        tempStr.append(")");

        return tempStr.toString();
    }
}
