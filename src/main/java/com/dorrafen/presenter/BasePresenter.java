/*
 * Empty abstract base that the presenter classes extend; it declares no members.
 */
package com.dorrafen.presenter;

public abstract class BasePresenter {
}
