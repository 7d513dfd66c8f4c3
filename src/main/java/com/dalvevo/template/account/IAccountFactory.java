/*
 * Creates the IAccount for a region; each region has its own factory.
 */
package com.dalvevo.template.account;

public interface IAccountFactory {

	IAccount getAccount();
}
