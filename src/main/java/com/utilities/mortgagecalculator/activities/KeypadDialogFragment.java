/*
 * Builds a number from digit, dot and clear buttons and sends it back as a result intent.
 * newInstance puts the code of the value being edited and the starting amount into the arguments.
 * onCreateDialog reads them and wires each button to append to a StringBuilder mirrored in the
 * display. OK calls sendResult, which parses the text and sends the amount together with
 * whichValue, so the receiver knows which field to update. Cancel only dismisses.
 */
package com.utilities.mortgagecalculator.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bodymassindex.bmicalculator.R;

/**
 * Dialog with a numeric keypad. On OK, the typed number goes back to the fragment returned by
 * getTargetFragment().
 */
public class KeypadDialogFragment extends DialogFragment {

    /**
     * Shows the current contents of input; sendResult parses this text rather than the buffer.
     */
    TextView resultView;

    Button keypad0Button, keypad1Button, keypad2Button, keypad3Button, keypad4Button, keypad5Button, keypad6Button,
            keypad7Button, keypad8Button, keypad9Button, keypadDotButton, keypadClearButton;

    /**
     * Characters typed so far; each button appends one and clear empties it.
     */
    StringBuilder input = new StringBuilder();

    /**
     * Starts as the value from the arguments and is sent back unchanged unless the parse below
     * replaces it.
     */
    double amount = 0;
    /**
     * Passed through untouched, so the receiver can tell which field the number belongs to.
     */
    int whichValue = 0;


    /**
     * These argument keys must match the ones read in onCreateDialog and the extras written in
     * sendResult.
     */
    public static KeypadDialogFragment newInstance(int whichValue, double amount) {
        Bundle bundle = new Bundle();
        bundle.putInt("BmiCalculator.WHICHVALUE", whichValue);
        bundle.putDouble("BmiCalculator.AMOUNT", amount);

        KeypadDialogFragment fragment = new KeypadDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Passes the typed amount back to the target fragment
    private void sendResult(int resultCode) {
        // Nothing is sent when getTargetFragment() returns null.
        if (getTargetFragment() == null) return;

        Intent i = new Intent();

        if (resultView.getText() != "") {
            try {
                // "12.5" gives 12.5, while text that is not a valid number, such as "1.2." or ".",
                // throws and sets amount to 0.
                amount = Double.parseDouble(resultView.getText().toString());
            } catch (NumberFormatException e) {
                amount = 0d;
            }
        }

        // The extras use the same keys as the argument bundle.
        i.putExtra("BmiCalculator.AMOUNT", amount);
        i.putExtra("BmiCalculator.WHICHVALUE", whichValue);
        // The result is delivered by calling onActivityResult directly with getTargetRequestCode()
        // as the request code.
        getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, i);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getArguments() is dereferenced directly, so the dialog must be created through
        // newInstance.
        whichValue = getArguments().getInt("BmiCalculator.WHICHVALUE");
        amount = getArguments().getDouble("BmiCalculator.AMOUNT");

        // Inflated with no parent because the AlertDialog hosts the view through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.keypad_fragment, null);

        resultView = view.findViewById(R.id.result);
        keypad0Button = view.findViewById(R.id.keypad_0);
        // Each digit button appends its character and redraws the whole buffer into resultView, so
        // the display always equals input.
        keypad0Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("0");
                resultView.setText(input);

            }
        });


        keypad1Button = view.findViewById(R.id.keypad_1);
        keypad1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("1");
                resultView.setText(input);

            }
        });

        keypad2Button = view.findViewById(R.id.keypad_2);
        keypad2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("2");
                resultView.setText(input);

            }
        });

        keypad3Button = view.findViewById(R.id.keypad_3);
        keypad3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("3");
                resultView.setText(input);

            }
        });

        keypad4Button = view.findViewById(R.id.keypad_4);
        keypad4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("4");
                resultView.setText(input);

            }
        });

        keypad5Button = view.findViewById(R.id.keypad_5);
        keypad5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("5");
                resultView.setText(input);

            }
        });

        keypad6Button = view.findViewById(R.id.keypad_6);
        keypad6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("6");
                resultView.setText(input);

            }
        });

        keypad7Button = view.findViewById(R.id.keypad_7);
        keypad7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("7");
                resultView.setText(input);

            }
        });

        keypad8Button = view.findViewById(R.id.keypad_8);
        keypad8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("8");
                resultView.setText(input);

            }
        });

        keypad9Button = view.findViewById(R.id.keypad_9);
        keypad9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.append("9");
                resultView.setText(input);

            }
        });

        keypadDotButton = view.findViewById(R.id.keypad_dot);
        keypadDotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot is appended without checking for an earlier one, so text like "1.2." can
                // be entered and is then sent as 0.
                input.append(".");
                resultView.setText(input);

            }
        });

        keypadClearButton = view.findViewById(R.id.keypad_clear);
        keypadClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties both the buffer and the display, so the next key starts a fresh number.
                input.delete(0, input.length());
                resultView.setText("");
            }
        });

        // OK sends RESULT_OK through sendResult. Cancel only dismisses, so the target gets no
        // result at all.
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                sendResult(Activity.RESULT_OK);
                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create();
    }

}
