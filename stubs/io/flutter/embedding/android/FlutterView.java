// Stand-in for the Flutter engine's view: keeps the display features it is given.
package io.flutter.embedding.android;

import window.WindowLayout;

public class FlutterView {
    public WindowLayout displayFeatures;

    /**
     * This only stores the layout; Flutter's FlutterView turns it into display features and sends
     * them to the engine.
     */
    public void setWindowInfoListenerDisplayFeatures(WindowLayout layout) {
        this.displayFeatures = layout;
    }
}
