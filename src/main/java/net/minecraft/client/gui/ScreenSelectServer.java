/*
 * Lists the saved servers read from servers.dat in the game directory, pings each one on a
 * background thread, and lets the user join, add, edit, delete or refresh entries. init loads the
 * list, builds the inner scrolling list and the buttons, then calls refresh, which reloads the
 * file, clears the selection and starts ping threads. The pingThreads map is state shared by
 * several methods: tick drives the network handler of finished threads and marks a server down
 * when its finished thread has no handler, while handleIncomingServerInfo drops an entry once its
 * reply arrives. Clicking a row sets selectedServer and toggles the Join, Edit and Delete buttons,
 * which initButtons leaves disabled.
 */
package net.minecraft.client.gui;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.popup.PopupBuilder;
import net.minecraft.client.gui.popup.PopupScreen;
import net.minecraft.client.net.thread.ThreadPingServer;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.Global;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.SavedServerList;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.core.net.ServerData;
import net.minecraft.core.util.helper.MathHelper;

public class ScreenSelectServer extends Screen {
    protected String screenTitle = "Select server";
    /**
     * Set once a connection starts; later calls to selectServer return early, so a double click
     * followed by a button press cannot open a second connecting screen.
     */
    private boolean selected = false;
    /**
     * Index into savedServerList.servers, or -1 when nothing is selected; loadSavedServers and
     * refresh both reset it to -1.
     */
    private int selectedServer;
    private SavedServerList savedServerList;
    private ServerSlot serverSlotContainer;
    private boolean deleting;
    public ButtonElement buttonConnect;
    public ButtonElement buttonDirectConnect;
    public ButtonElement buttonAdd;
    public ButtonElement buttonEdit;
    public ButtonElement buttonDelete;
    public ButtonElement buttonRefresh;
    public ButtonElement buttonCancel;
    TooltipElement tooltip;

    /**
     * One ping thread per server entry; an entry stays until its reply arrives through
     * handleIncomingServerInfo or until tick finds it finished without a network handler.
     */
    private Map<ServerData, ThreadPingServer> pingThreads;

    public ScreenSelectServer(Screen parent) {
        super(parent);
        pingThreads = new HashMap<>();
    }

    public void init() {
        I18n translator = I18n.getInstance();
        screenTitle = translator.translateKey("gui.select_server.label.title");
        loadSavedServers();
        serverSlotContainer = new ServerSlot();
        tooltip = new TooltipElement(mc);

        initButtons();
        refresh();
    }

    private void loadSavedServers() {
        // Replaces the whole list with a fresh read of the file, so anything held only in memory
        // is dropped; the selection is reset because old indices may not match the new list.
        savedServerList = SavedServerList.readFromFile(new File(Global.accessor.getMinecraftDir() + "/servers.dat"));
        selectedServer = -1;
    }

    public void initButtons() {
        I18n trans = I18n.getInstance();

        // Define x1, y1 and y2 for convenience
        int x1 = width / 2 - 154;
        int y1 = height - 52;
        int y2 = height - 28;

        // The top row holds three 100-wide buttons at x1, x1+104 and x1+208, so with 4-pixel gaps
        // it spans 308 pixels, from the centre minus 154 to the centre plus 154.
        buttonConnect = add(new ButtonElement(0, x1, y1, 100, 20, trans.translateKey("gui.select_server.button.join_server")));
        buttonDirectConnect = add(new ButtonElement(0, x1 + 104, y1, 100, 20, trans.translateKey("gui.select_server.button.direct_connect")));
        buttonAdd = add(new ButtonElement(0, x1 + 208, y1, 100, 20, trans.translateKey("gui.select_server.button.add_server")));
        // The bottom row fits four 74-wide buttons into the same 308 pixels: four times 74 plus
        // three 4-pixel gaps is 308.
        buttonEdit = add(new ButtonElement(0, x1, y2, 74, 20, trans.translateKey("gui.select_server.button.edit")));
        buttonDelete = add(new ButtonElement(0, x1 + 78, y2, 74, 20, trans.translateKey("gui.select_server.button.delete")));
        buttonRefresh = add(new ButtonElement(0, x1 + 156, y2, 74, 20, trans.translateKey("gui.select_server.button.refresh")));
        buttonCancel = add(new ButtonElement(0, x1 + 234, y2, 74, 20, trans.translateKey("gui.select_server.button.cancel")));

        // Join, Edit and Delete need a selected entry, so they start disabled until selectItem
        // enables them.
        setButtonsEnabled(false);
    }

    protected void buttonClicked(ButtonElement button) {
        if (!button.enabled) {
            return;
        }
        if (button == buttonDelete) {
            // Relies on a valid selection; the button is only enabled after selectItem saw an
            // index inside the list.
            String serverName = savedServerList.servers.get(selectedServer).nickname;
            if (serverName != null) {
                // deleteServer only acts while this flag is set and clears it, so it removes at
                // most one entry per confirmation.
                deleting = true;
                I18n i18n = I18n.getInstance();
                PopupScreen popup = new PopupBuilder(this, 250)
                        .closeOnEsc(0)
                        .withLabel("gui.select_server.label.delete_title")
                        .withLabel("gui.select_server.label.delete_confirm.1")
                        .withLabelLiteral(
                                i18n.translateKeyAndFormat("gui.select_server.label.delete_confirm.2", serverName)
                        )
                        .withLabelLiteral("")
                        .withButtonGroup("endButtons",
                                new String[]{
                                        "gui.select_server.button.delete",
                                        "gui.select_server.button.cancel"
                                },
                                new int[]{1, 0})
                        .withOnCloseListener((statusCode, results) -> {
                            // The button group maps Delete to status 1 and Cancel to 0, and Escape
                            // also closes with 0, so only Delete reaches deleteServer;
                            // selectedServer is read when the popup closes.
                            if(statusCode == 1) {
                                deleteServer(true, selectedServer);
                            }
                        }).build();
                mc.displayScreen(popup);
            }
        } else if (button == buttonConnect) {
            selectServer(selectedServer);
        } else if (button == buttonDirectConnect) {
            mc.displayScreen(new ScreenConnectToIp(this));
        } else if (button == buttonAdd) {
            mc.displayScreen(new ScreenAddServer(this, savedServerList));
            savedServerList.writeToFile();
        } else if (button == buttonCancel) {
            mc.displayScreen(parentScreen);
        } else if (button == buttonRefresh) {
            refresh();
        } else if (button == buttonEdit) {
            ServerData serverData = savedServerList.servers.get(selectedServer);
            if (serverData != null) {
                PopupScreen popup = new PopupBuilder(this, 140)
                        .closeOnEsc(0)
                        .closeOnClickOut(0)
                        .closeOnEnter(1)
                        .withLabel("gui.select_server.label.edit.1")
                        .withLabel("gui.select_server.label.edit.2")
                        .withTextField("nameField", serverData.nickname)
                        .withLabel("gui.select_server.label.edit.3")
                        .withTextField("ipField", serverData.address)
                        .withButton("showIp", "gui.select_server.button.show_ip", serverData.showIp ? 0 : 1,
                                "gui.select_server.button.show_ip.on", "gui.select_server.button.show_ip.off")
                        .withButtonGroup("endButtons",
                                new String[]{
                                        "gui.select_server.button.done",
                                        "gui.select_server.button.cancel"
                                },
                                new int[]{1, 0})
                        .withOnCloseListener((statusCode, results) -> {
                            // Done and Enter close with status 1; Escape, a click outside and
                            // Cancel close with 0 and leave the entry untouched.
                            if (statusCode == 1) {
                                serverData.nickname = results.get("nameField");
                                serverData.address = results.get("ipField");
                                // The toggle was opened on option 0 when showIp was on, so reading
                                // 0 back means on; leaving the button alone keeps the old setting.
                                serverData.showIp = ((Integer) results.get("showIp")) == 0;

                                // Saving must come before refresh, because refresh rebuilds the
                                // list from the file.
                                savedServerList.writeToFile();
                                refresh();
                            }
                        }).build();
                mc.displayScreen(popup);
            }
        }
    }

    /**
     * Called once a server's reply has arrived; removing its thread lets the next refresh ping it
     * again and keeps tick from handling it.
     */
    public void handleIncomingServerInfo(ServerData server) {
        pingThreads.remove(server);
    }

    public void refresh() {
        selectedServer = -1;
        loadSavedServers();
        setButtonsEnabled(false);

        for (ServerData server : savedServerList.servers) {
            // Servers whose ping is still running are skipped so repeated refreshes do not start a
            // second thread for the same key; finished threads are replaced by new ones.
            if (pingThreads.containsKey(server) && !pingThreads.get(server).isDone()) {
                continue;
            }
            ThreadPingServer pingThread = new ThreadPingServer(this, server);
            pingThreads.put(server, pingThread);
            pingThread.start();
        }
    }

    public void tick() {
        super.tick();

        // Exceptions from a finished thread's handler are swallowed so the screen keeps ticking;
        // an exception also ends the loop, so the remaining threads wait for the next tick.
        try {
            for (ThreadPingServer pingThread : pingThreads.values()) {
                if (pingThread.isDone()) {
                    pingThread.tickNetClientHandler();
                }
            }
        } catch (Exception ignored) {
        }

        for (ServerData server : savedServerList.servers) {
            ThreadPingServer pingThread = pingThreads.get(server);

            // A finished thread with no network handler means no connection was made, so the
            // server is shown as down and its thread is dropped, letting refresh ping it again.
            if (pingThread != null && pingThread.isDone() && pingThread.getNetHandler() == null) {
                server.isUp = false;
                pingThreads.remove(server);
            }
        }
    }

    /**
     * Refresh, Add, Direct connect and Cancel are never toggled here; only the actions that need a
     * selected entry follow the selection.
     */
    public void setButtonsEnabled(boolean selected) {
        buttonConnect.enabled = selected;
        buttonDelete.enabled = selected;
        buttonEdit.enabled = selected;
    }

    public void selectServer(int index) {
        // The current screen is closed before the guard, so even a repeated call leaves no screen
        // open.
        mc.displayScreen(null);
        if (selected) {
            return;
        }
        selected = true;
        ServerData server = savedServerList.servers.get(selectedServer);
        ServerAddress address = server.getServerAddress();
        mc.displayScreen(new ScreenConnecting(mc, address.getIP(), address.getPort()));
    }

    public void deleteServer(boolean confirmed, int index) {
        // Does nothing unless the delete popup set the flag; clearing it first means a second call
        // removes nothing.
        if (deleting) {
            deleting = false;
            if (confirmed) {
                savedServerList.servers.remove(index);
                // Written right away because refresh and the next load read the list back from
                // disk.
                savedServerList.writeToFile();
            }
            // Shown again whether or not the delete went through, since the popup had replaced
            // this screen.
            mc.displayScreen(this);
        }
    }

    public void render(int mouseX, int mouseY, float partialTick) {
        // The list draws first so the title and the buttons drawn by super.render sit on top of
        // it.
        serverSlotContainer.render(mouseX, mouseY, partialTick);
        drawStringCentered(font, screenTitle, width / 2, 20, 0xFFFFFF);
        super.render(mouseX, mouseY, partialTick);
    }

    class ServerSlot extends ScrolledSelectionList {
        public ServerSlot() {
            // The list runs from y 32 down to 64 pixels above the bottom, leaving room for the two
            // button rows, with rows 36 pixels tall.
            super(ScreenSelectServer.this.mc, ScreenSelectServer.this.width, ScreenSelectServer.this.height, 32, ScreenSelectServer.this.height - 64, 36);
        }

        protected int getItemCount() {
            return ScreenSelectServer.this.savedServerList.servers.size();
        }

        protected void selectItem(int itemIndex, boolean doubleClicked) {
            ScreenSelectServer.this.selectedServer = itemIndex;

            // Only an index inside the list enables the buttons; any other value, such as -1,
            // disables them.
            boolean enableButtons = ScreenSelectServer.this.selectedServer >= 0 && ScreenSelectServer.this.selectedServer < getItemCount();

            ScreenSelectServer.this.setButtonsEnabled(enableButtons);

            // A double click on a valid row joins that server straight away.
            if(doubleClicked && enableButtons) {
                ScreenSelectServer.this.selectServer(itemIndex);
            }
        }

        protected boolean isSelectedItem(int itemIndex) {
            return itemIndex == ScreenSelectServer.this.selectedServer;
        }

        protected int getMaxPosition() {
            // Content height is 36 per server, matching the row height given to the super
            // constructor; five servers give 180 pixels to scroll through.
            return ScreenSelectServer.this.savedServerList.servers.size() * 36;
        }

        protected void renderHoleBackground() {
            ScreenSelectServer.this.renderBackground();
        }

        protected void renderItem(int index, int x, int y, int height, Tessellator tessellator) {
            ServerData server = ScreenSelectServer.this.savedServerList.servers.get(index);

            String line1 = server.nickname;
            String line2 = server.address;

            ScreenSelectServer.this.drawString(ScreenSelectServer.this.font, line1, x + 2, y + 1, 0xFFFFFF);

            if (server.showIp) {
                // The address line sits at y+22, below the message-of-the-day line drawn at y+12.
                ScreenSelectServer.this.drawString(ScreenSelectServer.this.font, line2, x + 2, y + 22, 0x404040);
            }

            // A server that answered with a protocol version other than 29472 gets a red outdated
            // label with its reported version beneath, in place of latency and player count.
            if (server.isUp && server.protocolVersion != 29472) {
                String outdated = I18n.getInstance().translateKey("gui.select_server.label.outdated");
                int width = ScreenSelectServer.this.font.getStringWidth(outdated);

                // Text on the right is aligned to end 4 pixels before x+220; a 30-pixel string
                // starts at x+186.
                ScreenSelectServer.this.drawString(ScreenSelectServer.this.font, outdated, x + 220 - width - 4, y + 1,
                        0xFF0000);

                width = ScreenSelectServer.this.font.getStringWidth(server.version);
                ScreenSelectServer.this.drawString(ScreenSelectServer.this.font, server.version, x + 220 - width - 4,
                        y + 12, 0xFF0000);

                ScreenSelectServer.this.drawString(ScreenSelectServer.this.font, server.motd, x + 2,
                        y + 12, 0x808080);
            } else if (server.isUp) {
                String latency = server.latency + "ms";
                int width = ScreenSelectServer.this.font.getStringWidth(latency);

                // Latency colour fades from green to red over 0 to 500 ms: 0 ms is pure green, 250
                // ms gives red and green of 127 each, and 500 ms or more is pure red.
                float green = 1.0F - MathHelper.clamp(server.latency / 500.0F, 0.0F, 1.0F);
                float red = (1.0F - green);
                // Alpha is forced to 0xff and blue stays 0.
                int argb = 0xff000000 | ((int) ((red * 0xff)) << 16) | ((int) ((green * 0xff)) << 8);

                ScreenSelectServer.this.drawString(ScreenSelectServer.this.font, latency, x + 220 - width - 4, y + 1,
                        argb);

                String players = server.currentPlayers + "/" + server.maxPlayers;
                width = ScreenSelectServer.this.font.getStringWidth(players);
                ScreenSelectServer.this.drawString(ScreenSelectServer.this.font, players, x + 220 - width - 4,
                        y + 12, 0x808080);

                ScreenSelectServer.this.drawString(ScreenSelectServer.this.font, server.motd, x + 2,
                        y + 12, 0x808080);
            } else {
                // A server with isUp false shows only the down label, with no message of the day
                // or player count.
                String down = I18n.getInstance().translateKey("gui.select_server.label.down");
                int width = ScreenSelectServer.this.font.getStringWidth(down);

                ScreenSelectServer.this.drawString(ScreenSelectServer.this.font, down, x + 220 - width - 4, y + 1,
                        0xFF0000);
            }
        }
    }
}
