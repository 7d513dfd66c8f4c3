/*
 * Targets keyed by constant; IShare.getShareType returns one to say which target a handler serves.
 */
package com.dalvevo.template.share.contract;

/**
 * Share targets; each has one IShare handler in ShareTemplate.
 */
public enum EsdkShareType {
	CHANNEL,
	FACEBOOK_IMAGE,
	FACEBOOK_LINK,
	INSTAGRAM,
	KAKAO,
	LINE,
	MESSENGER,
	QQ,
	TWITTER,
	VK,
	WECHAT_FRIEND,
	WECHAT_TIME_LINE,
	WEIBO,
	WHATSAPP
}
