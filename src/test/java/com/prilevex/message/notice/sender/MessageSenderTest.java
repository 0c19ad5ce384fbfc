/*
 * Tests the MessageSender base class through two subclasses. ConsoleSender stores each rendered
 * message and records each send through an injected service, while RawSender gives no type
 * argument. The tests check the default title and format settings, loading configuration from
 * JSON, reading ChineseName labels by reflection, and rejecting bad configuration.
 */
package com.prilevex.message.notice.sender;

import com.prilevex.message.notice.annotation.ChineseName;
import com.prilevex.message.notice.entity.MessageSenderParam;
import com.prilevex.message.notice.service.IMessageRecordService;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/**
 * <p> 消息发送渠道测试: 调用方的渠道与记录服务 </p>
 */
public class MessageSenderTest {

    public static class ConsoleConfig {
        @ChineseName("收件人")
        public List<String> to;
    }

    static class ConsoleSender extends MessageSender<ConsoleConfig> {
        final List<String> sent = new ArrayList<>();
        IMessageRecordService recordService;

        @Override
        public void sendMessage(MessageSenderParam sendInfo) {
            // Writes needTitle and format into the stored string so the defaults can be checked:
            // title "T" and content "C" become "T: C [text]".
            sent.add((needTitle ? sendInfo.getTitle() + ": " : "") + sendInfo.getContent() + " [" + format + "]");
            recordService.saveRecord(sendInfo, true, null, configurationVO.to, Collections.emptyList());
        }
    }

    /**
     * Raw subclass with no type argument, used to check that configuring it throws and leaves the
     * configuration null.
     */
    @SuppressWarnings("rawtypes")
    static class RawSender extends MessageSender {
        @Override
        public void sendMessage(MessageSenderParam sendInfo) {
        }
    }

    @Test
    public void configuresSendsWithDefaultSettingsAndRecords() {
        List<Object[]> records = new ArrayList<>();
        ConsoleSender sender = new ConsoleSender();
        // Stores the five arguments of each saveRecord call as one array so a single assertion can
        // compare them all.
        sender.recordService = (param, ok, error, to, cc) -> records.add(new Object[]{param, ok, error, to, cc});
        sender.setConfigurationVO("{\"to\":[\"ops@x\"]}");
        MessageSenderParam param = new MessageSenderParam();
        param.setTitle("T");
        param.setContent("C");
        sender.sendMessage(param);
        assertEquals(List.of("T: C [text]"), sender.sent);
        // Nothing in this test sets uniqueFlag, so it must be on by default.
        assertTrue(sender.uniqueFlag);
        assertEquals(1, records.size());
        assertArrayEquals(new Object[]{param, true, null, List.of("ops@x"), List.of()}, records.get(0));
    }

    @Test
    public void chineseNameIsReadByReflection() throws Exception {
        assertEquals("收件人", ConsoleConfig.class.getField("to").getAnnotation(ChineseName.class).value());
    }

    @Test
    public void badConfigurationThrowsAndKeepsPreviousValue() {
        ConsoleSender sender = new ConsoleSender();
        sender.setConfigurationVO("{\"to\":[\"ops@x\"]}");
        ConsoleConfig before = sender.getConfigurationVO();
        // Malformed JSON must throw IllegalArgumentException, and assertSame then checks that the
        // earlier instance itself is kept.
        assertThrows(IllegalArgumentException.class, () -> sender.setConfigurationVO("{not json"));
        assertSame(before, sender.getConfigurationVO());
        RawSender raw = new RawSender();
        assertThrows(IllegalArgumentException.class, () -> raw.setConfigurationVO("{}"));
        assertNull(raw.getConfigurationVO());
    }
}
