/*
 * Exercises the annotation-driven record base DCActiveModel through a small model, Lagu. The tests
 * cover its CREATE TABLE and index SQL, its insert statement, and save, read, query, update,
 * delete and drop against the database reached through DCActiveModel.db(). Each test clears the
 * static helper first and then builds the table with createTable, so ids start at 1 in every test.
 */
package com.sylabex.app.sekilaslyric.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.sylabex.app.sekilaslyric.db.annotation.DatabaseField;
import com.sylabex.app.sekilaslyric.db.annotation.DatabaseTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DCActiveModelTest {

    /** A caller's model, as a screen of the app would declare it. */
    @DatabaseTable(name = "lagu")
    public static class Lagu extends DCActiveModel {
        /**
         * length 40 gives VARCHAR(40), canBeNull false gives not null, and isIndex adds the
         * lagu_judul_index statement, as tableBuilderWritesEachColumnTypeAndTheIndex pins down.
         */
        @DatabaseField(length = 40, canBeNull = false, isIndex = true)
        String judul;
        @DatabaseField
        int skor;
        @DatabaseField
        double nilai;
        @DatabaseField
        String catatan;

        public Lagu() {
        }

        public Lagu(Context context, String judul, int skor) {
            super(context);
            this.judul = judul;
            this.skor = skor;
        }

        @Override
        protected void fillFromCursor(Cursor cursor) {
            // Columns come back in declared order with id at 0, so judul is column 1 and skor is
            // column 2; nilai and catatan are not read back here.
            super.fillFromCursor(cursor);
            judul = cursor.getString(1);
            skor = cursor.getInt(2);
        }
    }

    private Context context;

    @Before
    public void setUp() {
        // The helper is kept in a static field; each test's host gives a new application.
        ReflectionHelpers.setStaticField(DCActiveModel.class, "dbHelper", null);
        context = RuntimeEnvironment.getApplication();
    }

    private Lagu createTable() {
        Lagu model = new Lagu(context, "Ibu", 10);
        // The builder joins the CREATE TABLE and CREATE INDEX statements with ';', and execSQL
        // runs one statement per call, so each is run on its own; split drops the empty piece
        // after the final ';'.
        for (String sql : model.getTableBuilder().split(";")) {
            DCActiveModel.db().getWritableDatabase().execSQL(sql);
        }
        return model;
    }

    @Test
    public void savesReadsUpdatesDeletesAndDropsRecords() {
        Lagu ibu = createTable();
        Lagu elang = new Lagu(context, "Elang", 20);
        assertTrue(ibu.save());
        assertTrue(elang.save());
        // Ids follow save order, 1 and then 2.
        assertEquals(1, ibu.getId());
        assertEquals(2, elang.getId());

        Lagu read = ibu.getByPk(2);
        assertEquals("Elang", read.judul);
        assertEquals(20, read.skor);
        DCCriteria criteria = new DCCriteria();
        criteria.whereClause = "skor > ?";
        criteria.whereArgs = new String[] {"5"};
        criteria.order = "skor DESC";
        // skor > 5 keeps both rows, and skor DESC puts Elang (20) before Ibu (10).
        ArrayList<Lagu> all = ibu.getAll(criteria, Lagu.class);
        assertEquals(2, all.size());
        assertEquals("Elang", all.get(0).judul);
        assertEquals("Ibu", all.get(1).judul);

        read.skor = 30;
        // read already carries id 2, so saving it changes that row instead of adding a third, as
        // the later getByPk and the count of 1 after one delete show.
        assertTrue(read.save());
        assertEquals(30, ((Lagu) ibu.getByPk(2)).skor);
        // Sets skor to 15 on the row whose judul is Ibu; the values are passed as strings.
        assertTrue(ibu.updateByQuery("judul", "Ibu", "skor", "15"));
        assertEquals(15, ((Lagu) ibu.getByPk(1)).skor);

        assertTrue(ibu.delete());
        assertNull(ibu.getByPk(1));
        assertEquals(1, ibu.getAll(null, Lagu.class).size());

        // After drop, getAll gives an empty list and the next save starts ids again at 1.
        ibu.drop();
        assertEquals(0, ibu.getAll(null, Lagu.class).size());
        Lagu kepompong = new Lagu(context, "Kepompong", 5);
        kepompong.save();
        assertEquals(1, kepompong.getId());
    }

    @Test
    public void updatesFindTheRowByATextValue() {
        Lagu ibu = createTable();
        ibu.save();
        ibu.skor = 40;
        // updateByField writes the model's current values to the row matched on judul, here
        // changing skor from 10 to 40; updateValueByName then sets a single column.
        assertTrue(ibu.updateByField("judul", "Ibu"));
        assertEquals(40, ((Lagu) ibu.getByPk(1)).skor);
        assertTrue(ibu.updateValueByName("judul", "Ibu", "skor", "25"));
        assertEquals(25, ((Lagu) ibu.getByPk(1)).skor);
    }

    @Test
    public void tableBuilderWritesEachColumnTypeAndTheIndex() {
        assertEquals("CREATE TABLE IF NOT EXISTS [lagu] ([id] integer not null primary key autoincrement, "
                        + "[judul] VARCHAR(40) not null, [skor] integer null, [nilai] REAL null, [catatan] text null);"
                        + "CREATE INDEX IF NOT EXISTS lagu_judul_index ON [lagu](judul);",
                new Lagu(context, "Ibu", 1).getTableBuilder());
    }

    @Test
    public void insertStatementHasOnePlaceholderPerColumn() {
        // The statement lists id and the four fields in declared order with one placeholder each,
        // five in all; an empty key list must throw IllegalArgumentException.
        assertEquals("INSERT INTO lagu (id ,judul ,skor ,nilai ,catatan) VALUES(  ? , ? , ? , ? , ?)",
                new Lagu(context, "Ibu", 1).getInsertString());
        try {
            DCActiveModel.createInsert("lagu", new String[0]);
            throw new AssertionError("an empty key list was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void getGivesNullWhenNothingMatches() {
        Lagu model = createTable();
        model.save();
        DCCriteria criteria = new DCCriteria();
        criteria.whereClause = "judul = ?";
        criteria.whereArgs = new String[] {"Mimpi"};
        assertNull(model.get(criteria));
    }
}
