/*
 * Holds one news item's id, title, time, read count, content and review text, all as strings. Each
 * of the four constructors fills a smaller set of fields and leaves the others null until a setter
 * assigns them. Only the two-argument form is limited to id and title, so callers using it must
 * set time, read count, content and talk separately.
 */
package com.ixralio.juosatnc.entity;

public class News {
	private String id;
	private String tv_title;
	private String tv_time;
	private String tv_read_count;
	private String tv_content;//内容
	private String tv_talk;//点评

	/**
	 * Parameter order is id, title, content, talk, read count, time. In the four-argument form,
	 * time comes before read count instead.
	 */
	public News(String id, String tv_title, String tv_content, String tv_talk,
			String tv_read_count, String tv_time) {
		super();
		this.id = id;
		this.tv_title = tv_title;
		this.tv_content = tv_content;
		this.tv_talk = tv_talk;
		this.tv_read_count = tv_read_count;
		this.tv_time = tv_time;
	}

	/**
	 * Content and talk stay null here, and time is passed before read count.
	 */
	public News(String id, String tv_title, String tv_time,
			String tv_read_count) {
		super();
		this.id = id;
		this.tv_title = tv_title;
		this.tv_time = tv_time;
		this.tv_read_count = tv_read_count;
	}

	public News(String id, String tv_title, String tv_time) {
		super();
		this.id = id;
		this.tv_title = tv_title;
		this.tv_time = tv_time;
	}

	public News(String id, String tv_title) {
		super();
		this.id = id;
		this.tv_title = tv_title;
	}

	public String getId() {
		return id;
	}
	
	public String getTv_content() {
		return tv_content;
	}
	public void setTv_content(String tv_content) {
		this.tv_content = tv_content;
	}
	public String getTv_talk() {
		return tv_talk;
	}
	public void setTv_talk(String tv_talk) {
		this.tv_talk = tv_talk;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTv_title() {
		return tv_title;
	}
	public void setTv_title(String tv_title) {
		this.tv_title = tv_title;
	}
	public String getTv_time() {
		return tv_time;
	}
	public void setTv_time(String tv_time) {
		this.tv_time = tv_time;
	}
	public String getTv_read_count() {
		return tv_read_count;
	}
	public void setTv_read_count(String tv_read_count) {
		this.tv_read_count = tv_read_count;
	}
}
