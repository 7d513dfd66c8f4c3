/*
 * An immutable pair set once in the constructor. With no setters, a changed status needs a new
 * instance; being Serializable lets it travel inside login data.
 */
package com.dalvevo.channel.bean;

import java.io.Serializable;

/**
 * 结构体：渠道实名结果，随 LoginResult 保存并通过 ChannelListener.onRealNameResult 返回
 */
public class RealNameResult implements Serializable {

    /** 是否已实名 */
    private final boolean realName;
    /** 实名年龄，未实名时为 0 */
    private final int age;

    public RealNameResult(boolean realName, int age) {
        this.realName = realName;
        this.age = age;
    }

    public boolean isRealName() {
        return realName;
    }

    public int getAge() {
        return age;
    }

    @Override
    public String toString() {
        // For example, new RealNameResult(true, 20) prints "realName: true age: 20".
        return "realName: " + realName + " age: " + age;
    }
}
