package com.lemon.handzb.http;

import d.h_2;

public class EventBus {

	private static final EventBus instance = new EventBus();

	private final d.h.e_2<Object, Object> subject = new d.h.c_2<>(d.h.a_2.d());

	private EventBus() {
	}

	public static EventBus getInstance() {
		return instance;
	}

	public void publish(Object event) {
		subject.a_(event);
	}

	public h_2<Object> getObservable() {
		return subject;
	}

}
