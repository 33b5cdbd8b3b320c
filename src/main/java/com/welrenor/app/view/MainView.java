package com.welrenor.app.view;

/**
 * The main screen, for its presenters.
 */
public interface MainView {
}
