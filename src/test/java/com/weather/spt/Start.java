/*
 * Runs the app's launcher screen under Robolectric with native graphics and records what it shows.
 * The launcher is looked up in the package manager and started through TestApp.start. The main
 * looper then runs for five seconds, after which the window is laid out at 1080 by 1920, saved as
 * a PNG, and the text of each visible TextView is printed.
 */
package com.weather.spt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the launcher that the manifest names, with the real Application,
 * against the stand-in server; saves target/screen.png and prints what the screen shows.
 * Run with: mvn -B -ntp test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends TestApp {

  @Test
  public void start() throws Exception {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(launch, 0);
    // The first match is taken; if the package has no launcher, get(0) throws and the test fails.
    Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
    Activity activity = start(launcher);
    long end = System.currentTimeMillis() + 5000;
    // Idling every 50 ms for five seconds lets main-thread callbacks run while background work
    // finishes on its own threads.
    while (System.currentTimeMillis() < end) {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    View root = activity.getWindow().getDecorView();
    // The decor view is measured and laid out at exactly the bitmap's size, so draw fills the
    // whole 1080 by 1920 image.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The relative path resolves against the working directory of the test run.
    File png = new File("target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Launcher " + launcher.getName() + " shows:");
    print(root);
    System.out.println("Screen saved to " + png.getAbsolutePath());
  }

  private static void print(View view) {
    // An invisible or gone view is skipped together with its whole subtree, so hidden text is
    // never printed.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
