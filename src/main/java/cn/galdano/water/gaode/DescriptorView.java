/*
 * A bare custom view that adds nothing beyond the framework View constructor.
 */
package cn.galdano.water.gaode;

import android.content.Context;
import android.view.View;

public class DescriptorView extends View {

    public DescriptorView(Context context) {
        super(context);
    }

}
