/*
 * A screen with only its label as title and a back button.
 */
package com.android.looedu.homework.app.stu_homework.activity;

public class ChangeParentInfoActivity extends SimpleTitleActivity {
}
