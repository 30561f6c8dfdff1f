/*
 * Collects a weight and a height through keypad dialogs, keeps the pound and kilogram values in
 * step and the feet-inches and centimetre values in step, and shows the BMI with a category label.
 * Tapping a field opens KeypadDialogFragment with a value code from 1 to 5. Its result comes back
 * through onActivityResult, which hands it to applyInputValue to store, convert and write back to
 * every field before calculateBmi runs. The unit entered last sets useImperial, which picks the
 * formula. The save button names and stores the current values through BmiDataSource, and the rate
 * button leads to the store listing or to FeedbackActivity.
 */
package com.utilities.mortgagecalculator.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.bodymassindex.bmicalculator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BmiCalculatorFragment extends BaseFragment {

    /**
     * Each input field opens a keypad on tap, and its text changes only through
     * refreshInputFields.
     */
    private EditText weightLbInput;
    private EditText weightKgInput;
    private EditText heightFtInput;
    private EditText heightInInput;
    private EditText heightCmInput;
    private TextView bmiText;
    private TextView bmiLabel;
    /**
     * Working values in both unit systems. applyInputValue keeps each pair in step, up to the
     * whole-inch truncation in convertCmToFeetInches, and the save dialog stores all of them as
     * they stand.
     */
    private double weightLb = 0.0;
    private double weightKg = 0.0;
    private double heightFt = 0.0;
    private double heightIn = 0.0;
    private double heightCm = 0.0;
    /**
     * The last computed BMI, stored by the save dialog. It stays 0 until a calculation runs with
     * all five fields filled.
     */
    private double bmi = 0.0;
    private Button saveButton;
    private Button rateButton;
    /**
     * True when the last entry was in pounds, feet or inches, so the imperial formula is used. It
     * starts true.
     */
    private boolean useImperial = true;
    private Button calculateButton;

    private BmiDataSource storage;

    /**
     * Computes from the stored double values, not from the field text. The text is only checked
     * for being non-empty, so a value entered in one unit also fills its converted partner and
     * counts for it.
     */
    private void calculateBmi()
    {
        // Fields are filled only by refreshInputFields, which leaves a zero value's field empty
        // until it holds text or, for feet and inches, the other part of the height is set.
        if(!weightLbInput.getText().toString().isEmpty() &&
                !weightKgInput.getText().toString().isEmpty() &&
                !heightCmInput.getText().toString().isEmpty() &&
                !heightFtInput.getText().toString().isEmpty() &&
                !heightInInput.getText().toString().isEmpty())
        {
            if(useImperial){
                // Total height in inches, squared, times 703. Example: 150 lb at 5 ft 10 in gives
                // 70 inches, so 150 / 4900 * 703 = 21.52.
                bmi = weightLb/((heightFt * 12 + heightIn) * (heightFt * 12 + heightIn)) * 703;
            }
            else
            {
                // Centimetres become metres before squaring. Example: 70 kg at 175 cm gives 70 /
                // (1.75 * 1.75) = 22.86.
                bmi = (weightKg) / (heightCm / 100 * ((heightCm / 100)));
            }

            // Two decimals with locale grouping, so 21.5204 shows as "Your BMI is: 21.52".
            bmiText.setText("Your BMI is: " + String.format("%1$,.2f", bmi));

            // Each boundary value falls into the higher category. For example, exactly 16.5 is
            // Underweight, 18.49 is Normal and 24.9 is Overweight.
            if (bmi < 16.5) {
                //COOL THINNY
                bmiLabel.setText("Severely Underweight");
            } else {
                if (bmi < 18.49 & bmi >= 16.5) {
                    //THINNY
                    bmiLabel.setText("Underweight");
                } else {
                    if (bmi < 24.9 & bmi >= 18.49) {
                        //NORMAL
                        bmiLabel.setText("Normal");
                    } else {
                        if (bmi < 29.9 & bmi >= 24.9) {
                            //TUBBY
                            bmiLabel.setText("Overweight");
                        } else {
                            if (bmi < 34.9 & bmi >= 29.9) {
                                //CHUBBY
                                bmiLabel.setText("Moderate Obesity");
                            } else {
                                if (bmi < 39.9 & bmi >= 34.9) {
                                    //FATTY
                                    bmiLabel.setText("Severe Obesity");
                                } else {
                                    // A zero height with a non-zero weight divides to infinity,
                                    // which lands here.
                                    if (bmi >= 39.9) {
                                        //COOL FATTY
                                        bmiLabel.setText("Massive Obesity");
                                    } else {
                                        // Only a NaN result, such as zero weight over zero height,
                                        // fails every comparison and clears the label.
                                        bmiLabel.setText("");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The save button appears only after a full calculation and is hidden whenever any
            // field is still empty.
            saveButton.setVisibility(View.VISIBLE);
        }
        else
        {
            saveButton.setVisibility(View.GONE);
        }

        // The listener is replaced on every calculation. It reads the fragment's fields when OK is
        // pressed, so it saves the values current at that moment.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(getActivity());
                View promptsView = li.inflate(R.layout.prompt, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                alertDialogBuilder.setView(promptsView);

                final EditText userInput = promptsView.findViewById(R.id.userInput);
                final TextView tvPrompt = promptsView.findViewById(R.id.textView);
                // The name field is prefilled with today's date in month/day/year form, using the
                // default locale.
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                Date today = new Date();
                String date = df.format(today);
                userInput.setText(date);
                tvPrompt.setText("Save BMI as");
                // set dialog message
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        // Apostrophes are removed from the name. A name that is
                                        // empty after this saves nothing.
                                        String strName = userInput.getText().toString().replace("'","");
                                        if (strName != null && !strName.isEmpty()) {
                                            // Stores both unit forms, the BMI and the moment of
                                            // saving, separately from the name the user typed.
                                            storage.insertBmi(strName, weightLb, weightKg, heightFt, heightIn, heightCm, bmi, new Date());
                                        }
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        // Because the dialog is not cancelable, these two buttons
                                        // are the only way to close it.
                                        dialog.cancel();
                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
            }
        });
    }

    private void convertFeetInchesToCm()
    {
        // Example: 5 ft 10 in is 70 inches, which gives 177.8 cm.
        double totalInches = heightFt * 12 + heightIn;
        heightCm = totalInches * 2.54;
    }

    private void convertCmToFeetInches()
    {
        // The fraction of an inch is dropped. For example, 180 cm is 70.87 inches, which becomes
        // 70, shown as 5 ft 10 in, while heightCm keeps the 180 that was entered.
        int totalInches = (int) (heightCm / 2.54);
        heightFt = totalInches / 12;
        heightIn = totalInches % 12;
    }

    private void convertLbToKg()
    {
        // Example: 150 lb gives 68.0388 kg.
        weightKg = weightLb * .453592;
    }

    private void convertKgToLb()
    {
        // Example: 70 kg gives 154.32 lb.
        weightLb = weightKg / .453592;
    }

    /**
     * The codes are 1 for lb, 2 for ft, 3 for in, 4 for kg and 5 for cm, matching the codes the
     * field listeners pass to the keypad. Each branch stores the value, sets the unit system and
     * updates the partner unit. Any other code changes no value, but the fields are still
     * refreshed.
     */
    private void applyInputValue(int whichValue, double amount)
    {
        if(whichValue == 1)
        {
            weightLb = amount;
            useImperial = true;
            convertLbToKg();
        }
        else if(whichValue == 2)
        {
            heightFt = amount;
            useImperial = true;

            convertFeetInchesToCm();
        }
        else if(whichValue == 3)
        {
            heightIn = amount;
            useImperial = true;
            // Whole feet are carried out of the inches and replace any feet entered earlier. For
            // example, 14.5 gives (int) 14.5 / 12 = 1 ft, and 14.5 % 12 = 2.5 in.
            if (amount >= 12) {
                heightFt = (int) amount / 12;
                heightIn = amount % 12;
            }

            convertFeetInchesToCm();
        }
        else if (whichValue == 4)
        {
            weightKg = amount;
            useImperial = false;
            convertKgToLb();
        }
        else if(whichValue == 5)
        {
            heightCm = amount;
            useImperial = false;
            convertCmToFeetInches();
        }

        refreshInputFields();
    }

    /**
     * Writes each value back to its field. Whole numbers show without decimals ("150").
     * Other values show two decimals with locale grouping: 68.0388 shows as "68.04", and 1234.5 as
     * "1,234.50" in an English locale.
     */
    private void refreshInputFields()
    {
        // A zero value is written over earlier text, and as the feet or inches of a height whose
        // other part is set. Otherwise its field stays empty.
        if (weightLb != 0 || !weightLbInput.getText().toString().isEmpty()) {
            if (weightLb % 1 != 0) {
                weightLbInput.setText(String.format("%1$,.2f", weightLb));
            } else {
                int weightVal = (int) weightLb;
                weightLbInput.setText(String.valueOf(weightVal));
            }
        }

        if (weightKg != 0 || !weightKgInput.getText().toString().isEmpty()) {
            if (weightKg % 1 != 0) {
                weightKgInput.setText(String.format("%1$,.2f", weightKg));
            } else {
                int weightVal = (int) weightKg;
                weightKgInput.setText(String.valueOf(weightVal));
            }
        }

        if (heightCm != 0 || !heightCmInput.getText().toString().isEmpty()) {
            if (heightCm % 1 != 0) {
                heightCmInput.setText(String.format("%1$,.2f", heightCm));
            } else {
                int heightVal = (int) heightCm;
                heightCmInput.setText(String.valueOf(heightVal));
            }
        }

        if (heightFt != 0 || heightIn != 0 || !heightFtInput.getText().toString().isEmpty()) {
            if (heightFt % 1 != 0) {
                heightFtInput.setText(String.format("%1$,.2f", heightFt));
            } else {
                int heightVal = (int) heightFt;
                heightFtInput.setText(String.valueOf(heightVal));
            }
        }

        if (heightIn != 0 || heightFt != 0 || !heightInInput.getText().toString().isEmpty()) {
            if (heightIn % 1 != 0) {
                heightInInput.setText(String.format("%1$,.2f", heightIn));
            } else {
                int heightVal = (int) heightIn;
                heightInInput.setText(String.valueOf(heightVal));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled keypad leaves every value unchanged.
        if(resultCode != Activity.RESULT_OK)
        {
            return;
        }
        // Request code 0 is the one each field listener passes to setTargetFragment.
        if(requestCode == 0)
        {
            // A missing extra reads as 0. Code 0 matches no branch in applyInputValue, so nothing
            // changes.
            double amount = data.getDoubleExtra("BmiCalculator.AMOUNT", 0);
            int whichValue = data.getIntExtra("BmiCalculator.WHICHVALUE", 0);

            applyInputValue(whichValue, amount);

            // The BMI is recomputed right after each entry, so no press of Calculate is needed
            // once all fields are filled.
            calculateBmi();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Opened here and again in onResume, closed in onPause.
        storage = new BmiDataSource(getActivity());
        storage.open();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_bmi_calculator, parent, false);

        bmiText = v.findViewById(R.id.bmi);
        bmiLabel = v.findViewById(R.id.bmi_label);
        saveButton = v.findViewById(R.id.imgSave);
        rateButton = v.findViewById(R.id.imgRate);

        weightLbInput = v.findViewById(R.id.weight_lb);
        weightLbInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // The keypad receives the value code and the current value in that field's unit.
                KeypadDialogFragment keypad = KeypadDialogFragment.newInstance(1, weightLb);
                keypad.setTargetFragment(BmiCalculatorFragment.this, 0);
                keypad.show(fragmentManager, "weight_lb");
            }
        });

        heightFtInput = v.findViewById(R.id.height_ft);
        heightFtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                KeypadDialogFragment keypad = KeypadDialogFragment.newInstance(2, heightFt);
                keypad.setTargetFragment(BmiCalculatorFragment.this, 0);
                keypad.show(fragmentManager, "height_ft");
            }
        });

        heightInInput = v.findViewById(R.id.height_in);
        heightInInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                KeypadDialogFragment keypad = KeypadDialogFragment.newInstance(3, heightIn);
                keypad.setTargetFragment(BmiCalculatorFragment.this, 0);
                keypad.show(fragmentManager, "height_in");
            }
        });

        weightKgInput = v.findViewById(R.id.weight_kg);
        weightKgInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                KeypadDialogFragment keypad = KeypadDialogFragment.newInstance(4, weightKg);
                keypad.setTargetFragment(BmiCalculatorFragment.this, 0);
                keypad.show(fragmentManager, "weight_kg");
            }
        });

        heightCmInput = v.findViewById(R.id.height_cm);
        heightCmInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                KeypadDialogFragment keypad = KeypadDialogFragment.newInstance(5, heightCm);
                keypad.setTargetFragment(BmiCalculatorFragment.this, 0);
                keypad.show(fragmentManager, "height_cm");
            }
        });

        calculateButton = v.findViewById(R.id.calculateBtn);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputes from the stored values and shows or hides the save button
                // accordingly.
                calculateBmi();
            }
        });

        rateButton = v.findViewById(R.id.imgRate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Do you like this app?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Would you like to rate? (5 star is best)");
                        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    String appPackageName = getActivity().getPackageName();
                                    // Opens the store listing for this package. If no app handles
                                    // the market URI, the exception is caught and a toast is shown
                                    // instead.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                                } catch (Exception e) {
                                    Toast.makeText(getActivity().getApplicationContext(), "An error has occurred, sorry for the inconveniences.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Do nothing
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Answering NO to the first question opens the feedback screen rather than
                        // doing nothing.
                        Intent myIntent = new Intent(getActivity(),FeedbackActivity.class);
                        startActivity(myIntent);
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        AdView mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return v;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        storage.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes with the retained values when the fragment returns, restoring the label and
        // the save button's visibility and listener.
        calculateBmi();
        // Reopens the storage that onPause closed.
        storage.open();
    }
}
