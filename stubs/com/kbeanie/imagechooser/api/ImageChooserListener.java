/*
 * Stand-in for com.kbeanie.imagechooser's ImageChooserListener (image-chooser-library, which no
 * registry serves): told, from a background thread, of the chosen picture or of a failure.
 */
package com.kbeanie.imagechooser.api;

public interface ImageChooserListener {

    void onImageChosen(ChosenImage image);

    void onError(String reason);
}
