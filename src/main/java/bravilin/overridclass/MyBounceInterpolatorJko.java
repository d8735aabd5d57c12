/*
 * Interpolates as 1 - e^(-t/damping)*cos(frequency*t), which starts at 0 and oscillates around 1.
 */
package bravilin.overridclass;

import android.view.animation.Interpolator;

public class MyBounceInterpolatorJko implements Interpolator {
    public double damping = 1.0;
    public double frequency = 10.0;

    public MyBounceInterpolatorJko(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float t) {
        double dampConst = -1.0 * Math.pow(Math.E, -t / damping);
        // With damping 1 and frequency 10, t=1 gives about 1 + 0.368*0.839 = 1.31.
        float interpolatedVal = (float) (dampConst * Math.cos(frequency * t) + 1);
        return interpolatedVal;
    }
}
