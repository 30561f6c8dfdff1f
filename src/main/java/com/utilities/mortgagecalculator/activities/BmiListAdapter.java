/*
 * Binds a list of BmiRecord entries to list rows. Each row shows the note, weight, height, BMI and
 * date, plus a delete button. Deleting asks for confirmation first. It then removes the row from
 * the database through a BmiDataSource opened and closed just around the delete, drops the entry
 * from the in-memory list and refreshes the view. The list reference passed in is the one mutated,
 * so the caller's list shrinks as well.
 */
package com.utilities.mortgagecalculator.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bodymassindex.bmicalculator.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class BmiListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BmiRecord> records;

    public BmiListAdapter(Context context, ArrayList<BmiRecord> records) {
        super();
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public BmiRecord getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0; the database id is taken from the record itself when a row
        // is deleted.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        View view = convertView;

        // A recycled row view is reused as it is, and every text field is overwritten below, so
        // nothing from a previous row stays visible.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_item_bmi, null);
        }

        TextView txtBmiName = view.findViewById(R.id.txtBmiName);
        TextView txtWeightPounds = view.findViewById(R.id.txtWeightPounds);
        TextView txtWeightKG = view.findViewById(R.id.txtWeightKG);
        TextView txtHeightFeet = view.findViewById(R.id.txtHeightFeet);
        TextView txtHeightInches = view.findViewById(R.id.txtHeightInches);
        TextView txtHeightCM = view.findViewById(R.id.txtHeightCM);
        TextView txtBmiValue = view.findViewById(R.id.txtBmiValue);
        TextView txtDate = view.findViewById(R.id.txtDateValue);

        // Captured as finals so the click listeners created below can use them after getView
        // returns.
        final String bmiName = records.get(i).getNote();
        final long recordId = records.get(i).getId();

        txtBmiName.setText(records.get(i).getNote());
        // Pounds, feet, inches and centimetres are truncated by the int cast, e.g. 150.9 shows
        // "150LB". Kilograms and BMI keep two decimals, e.g. 68.456 shows "68.46KG". String.format
        // uses the default locale, so the decimal separator may be a comma.
        txtWeightPounds.setText(String.valueOf((int)records.get(i).getWeightLb()) + "LB");
        txtWeightKG.setText(String.format("%.2f", records.get(i).getWeightKg()) + "KG");
        txtHeightFeet.setText((int)records.get(i).getHeightFt() + "'");
        txtHeightInches.setText((int)records.get(i).getHeightIn() + "\"");
        txtHeightCM.setText(String.valueOf((int)records.get(i).getHeightCm()) + "CM");
        txtBmiValue.setText(String.format("%.2f", records.get(i).getBmi()));

        // Shows a two-digit month and day and a four-digit year, separated by slashes.
        SimpleDateFormat dt = new SimpleDateFormat("MM/dd/yyyy");
        txtDate.setText(dt.format(records.get(i).getDate()));

        ImageButton imgBtnDelete = view.findViewById(R.id.btnDelete);
        // The row position is kept in the tag so the click handler knows which entry to remove
        imgBtnDelete.setTag(i);

        imgBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Integer tag = (Integer) view.getTag();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure you want to delete " + bmiName);
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        BmiDataSource bmiDataSource = new BmiDataSource(context);
                        bmiDataSource.open();
                        bmiDataSource.deleteBmi(recordId);
                        bmiDataSource.close();

                        // intValue() selects remove(int), which removes by position; passing the
                        // Integer itself would instead search for an equal element. The position
                        // is the tag set when the row was bound, while the database delete uses
                        // recordId.
                        records.remove(tag.intValue());
                        // Redrawing rebinds every row, so rows after the removed one get their new
                        // positions as tags.
                        notifyDataSetChanged();
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                builder.show();
            }
        });

        return view;
    }
}
