package com.melrotro.viper.view.widget.recyclerview;

/**
 * Our item on click listener.
 */
public interface RecyclerViewItemClickListener<T> {

    /**
     * {@link T} clicked listener.
     *
     *
     * @param element any instance of the object.
     */
    void onClick(T element);

}
