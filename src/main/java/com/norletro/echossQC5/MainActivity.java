/*
 * Launch screen with no layout. It starts the product selection screen and finishes itself, so
 * going back from there does not return here.
 */
package com.norletro.echossQC5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 시작 화면 : 제품 선택 화면을 연다.
 */
public class MainActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SelectServiceActivity.class));
        finish();
    }
}
