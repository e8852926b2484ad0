package com.ixdenex.base.framework.base;

/**
 * Base of the presenters that are not tied to a view type; their requests go through
 * SubscriptionManager.
 */
public abstract class BasePresenter {
}
