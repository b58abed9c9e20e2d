package child.guardians.online.status.trackerapp.activity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import child.guardians.online.status.trackerapp.model.DataItem;
import child.guardians.online.status.trackerapp.utils.MyApp;

import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

import app.ui.DataItemAdapter;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

/**
 * Lists the rows stored in the local data table of my.db, newest first.
 */
public class DataActivity extends Activity {

    public SQLiteDatabase database;
    public RecyclerView recyclerView;
    public ArrayList<DataItem> items = new ArrayList<>();
    public DataItemAdapter adapter;

    public final void loadData() {
        items.clear();
        // Ids autoincrement, so descending id order shows the most recent rows first.
        Cursor cursor = database.rawQuery("Select * from data order by id desc", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns 1 and 2 are ddate and status, by the column order in the create
                // statement.
                items.add(new DataItem(cursor.getString(1), cursor.getString(2)));
            }
            cursor.close();
        }
        // The adapter is still notified when the list is empty, so rows from an earlier load are
        // cleared from view.
        if (items.size() == 0) {
            Toast.makeText(this, "No Data Found!", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    public void deleteall(View view) {
        // Removes every row but keeps the table.
        database.execSQL("delete from data");
        Toast.makeText(this, "done", Toast.LENGTH_SHORT).show();
        loadData();
    }

    @Override
    public final void onBackPressed() {
        StartAppAd.onBackPressed(getApplicationContext());
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.data_activity);
        MyApp.loadNATIVEMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.nativead));
        database = openOrCreateDatabase("my.db", MODE_PRIVATE, null);
        database.execSQL("create table if not exists data(id integer primary key autoincrement,ddate text, status text)");
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DataItemAdapter(items, this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public final void onDestroy() {
        // Closed here because the same handle serves every load and delete while the screen is
        // open.
        database.close();
        super.onDestroy();
    }
}
