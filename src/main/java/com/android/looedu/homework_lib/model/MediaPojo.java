package com.android.looedu.homework_lib.model;

import java.io.Serializable;

/**
 * 作业附件 (HomeworkModel.attachMedias); no screen reads its content.
 */
public class MediaPojo implements Serializable {
}
