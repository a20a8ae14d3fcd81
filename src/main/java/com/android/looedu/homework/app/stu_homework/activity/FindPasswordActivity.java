/*
 * Only a title bar, taken from the label, with a back button.
 */
package com.android.looedu.homework.app.stu_homework.activity;

public class FindPasswordActivity extends SimpleTitleActivity {
}
