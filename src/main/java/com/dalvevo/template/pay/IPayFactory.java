/*
 * Each region factory returns the IPay implementation that region uses.
 */
package com.dalvevo.template.pay;

public interface IPayFactory {

	IPay getPay();
}
