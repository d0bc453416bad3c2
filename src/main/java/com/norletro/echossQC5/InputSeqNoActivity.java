/*
 * Screen for entering the abbreviated serial number. A spinner filled from the seq_first_digits
 * array resource gives the first part and starts at MakeStampManager.STAMP_SEQ_FIRST_NO, while an
 * edit field takes the remaining digits. The editor action, the start button and the back press
 * are each handed to their own listener object, and back uses CommonActivity's two-press exit.
 */
package com.norletro.echossQC5;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * 단축일련번호 입력 화면 : 첫 자리는 spinnerCap 에서 고르고 나머지 숫자는 editDigit 에 입력
 */
public class InputSeqNoActivity extends CommonActivity
{
    public Spinner spinnerCap = null;
    public EditText editDigit = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_seq_no);

        spinnerCap = (Spinner) findViewById(R.id.spinnerCap);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.seq_first_digits, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCap.setAdapter(adapter);
        // setSelection takes a position in the array, so STAMP_SEQ_FIRST_NO must be a valid index
        // into seq_first_digits.
        spinnerCap.setSelection(MakeStampManager.STAMP_SEQ_FIRST_NO);

        editDigit = (EditText) findViewById(R.id.editDigit);
        editDigit.setOnEditorActionListener(new InputSeqNoActivity$1(this));
        findViewById(R.id.startButton).setOnClickListener(new InputSeqNoActivity$2(this));
    }

    @Override
    public void onBackPressed()
    {
        finishOnSecondBack(new InputSeqNoActivity$3(this));
    }
}
