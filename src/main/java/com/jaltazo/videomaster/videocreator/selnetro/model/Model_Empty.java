/*
 * Declares a class with no fields or methods, which @Keep protects from shrinking.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import androidx.annotation.Keep;

@Keep
public class Model_Empty {
}
