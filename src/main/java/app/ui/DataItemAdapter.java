/*
 * Shows a list of DataItem records in a RecyclerView, one data_item row per entry, with the date
 * in tv1 and the status in tv2. The adapter keeps the list it was given by reference, so the
 * caller has to notify the adapter after changing that list for the change to appear.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import child.guardians.online.status.trackerapp.model.DataItem;

import java.util.ArrayList;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

public final class DataItemAdapter extends RecyclerView.Adapter {

  public ArrayList<DataItem> dataSet;
  public Context context;

  public DataItemAdapter(ArrayList<DataItem> data, Context context) {
    this.dataSet = data;
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Create a new view.
    View v = LayoutInflater.from(context).inflate(R.layout.data_item, parent, false);
    return new DataItemViewHolder(v);
  }

  /**
   * Text is set again on every bind because rows are recycled. position indexes straight into
   * dataSet, whose size getItemCount reports.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates DataItemViewHolder.
    DataItemViewHolder holder1 = (DataItemViewHolder) holder;
    (holder1).dateView.setText(dataSet.get(position).getDate());
    (holder1).statusView.setText(dataSet.get(position).getStatus());
  }

  @Override
  public int getItemCount() {
    return dataSet.size();
  }

  /**
   * Both TextViews are looked up once per inflated row, so binding does no view search.
   */
  public final class DataItemViewHolder extends RecyclerView.ViewHolder {
    public TextView statusView;
    public TextView dateView;

    public DataItemViewHolder(View v) {
      super(v);
      dateView = (TextView) v.findViewById(R.id.tv1);
      statusView = (TextView) v.findViewById(R.id.tv2);

    }
  }
}
