/*
 * Stand-in for com.kbeanie.imagechooser's ChosenImage (image-chooser-library, which no registry
 * serves): the picture a user chose, as a file of the app.
 */
package com.kbeanie.imagechooser.api;

public class ChosenImage {

    private final String filePathOriginal;

    ChosenImage(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    /**
     * The path of the app's copy of the picture.
     */
    public String getFilePathOriginal() {
        return filePathOriginal;
    }
}
