/*
 * Starts ExampleApplication and ExampleActivity in a JUnit test and reads the header's title and
 * right text by view id. It then draws the window into a bitmap for the PNG. Last, it clicks the
 * right text and reports which screen was requested. The test asserts nothing, so it only fails if
 * a step throws.
 */
package com.fenrorex.travel3.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.travel3.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Runs the example under Robolectric, the host here: `mvn -B -Pexample test`. Prints what the
 * screen shows and saves a picture of it to target/example.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleLauncher {

    @Test
    public void run() throws Exception {
        // setup() runs create, start, post-create and resume. visible() attaches the window, so
        // the decor view is laid out and has a size for the bitmap.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().visible().get();
        TextView rightText = activity.findViewById(R.id.common_module_header_layout_right_text);
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.common_module_title)).getText());
        System.out.println("Right text: " + rightText.getText());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist, which ends the run
        // before anything is printed.
        try (FileOutputStream out = new FileOutputStream("target/example.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/example.png");

        // Robolectric starts no real screen here; the shadow keeps the started intent, so the
        // print names the language picker's class.
        rightText.performClick();
        System.out.println("Right text opens: " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
    }
}
