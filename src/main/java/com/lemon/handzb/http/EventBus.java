/*
 * Holds one process-wide subject that rebroadcasts published events to current subscribers.
 */
package com.lemon.handzb.http;

import rx.Observable;

public class EventBus {

	private static final EventBus instance = new EventBus();

	/**
	 * Serialized, so publish may be called from several threads; a PublishSubject delivers only
	 * events published after subscribing.
	 */
	private final rx.subjects.Subject<Object, Object> subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());

	private EventBus() {
	}

	public static EventBus getInstance() {
		return instance;
	}

	public void publish(Object event) {
		subject.onNext(event);
	}

	public Observable<Object> getObservable() {
		return subject;
	}

}
