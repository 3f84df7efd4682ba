/*
 * Holds the optional clauses that DCActiveModel passes to SQLiteDatabase.query. A field left null
 * omits that clause.
 */
package com.sylabex.app.sekilaslyric.db;

public class DCCriteria {
    public String whereClause = null;
    public String[] whereArgs = null;
    public String group = null;
    public String order = null;
    public String limit = null;
    public String having = null;

    public DCCriteria(){
        super();
    }
}
