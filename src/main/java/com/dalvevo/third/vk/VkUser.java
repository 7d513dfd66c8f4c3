package com.dalvevo.third.vk;

/**
 * The VK account that VkApi signed in; the same values as the bean VkUser.
 */
public class VkUser extends com.dalvevo.third.bean.VkUser {
}
